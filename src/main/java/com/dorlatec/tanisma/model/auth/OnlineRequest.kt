/*
 * Carries only a nullable _id and implements JsonString.
 */
package com.dorlatec.tanisma.model.auth

import com.dorlatec.tanisma.interfaces.JsonString

class OnlineRequest : JsonString {
    var _id: String? = null
}
