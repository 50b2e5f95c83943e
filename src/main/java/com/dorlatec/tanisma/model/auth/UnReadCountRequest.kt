/*
 * Carries a nullable mutable list of ids and implements JsonString.
 */
package com.dorlatec.tanisma.model.auth

import com.dorlatec.tanisma.interfaces.JsonString

class UnReadCountRequest(var ids: MutableList<String>? = null) : JsonString
