/*
 * Carries one nullable _id and implements JsonString with no other members.
 */
package com.dorlatec.tanisma.model.auth

import com.dorlatec.tanisma.interfaces.JsonString

class ReadMessageRequest (var _id: String? = null): JsonString
