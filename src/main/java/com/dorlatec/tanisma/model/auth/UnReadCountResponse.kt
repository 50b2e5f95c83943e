/*
 * Pairs a nullable _id with a nullable count and implements JsonString.
 */
package com.dorlatec.tanisma.model.auth

import com.dorlatec.tanisma.interfaces.JsonString

class UnReadCountResponse : JsonString {
    var _id: String? = null
    var count: Int? = null
}
