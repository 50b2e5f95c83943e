/*
 * Carries a token; reading it before assignment throws UninitializedPropertyAccessException.
 */
package com.dorlatec.tanisma.model.auth.request

import com.dorlatec.tanisma.interfaces.JsonString

class SocketAuthRequest : JsonString {
    lateinit var token: String
}
