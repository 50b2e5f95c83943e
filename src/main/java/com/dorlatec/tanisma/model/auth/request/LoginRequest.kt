package com.dorlatec.tanisma.model.auth.request

import com.dorlatec.tanisma.interfaces.JsonString

/**
 * Phone and password for a login; a Google login sends the account's e-mail instead.
 */
class LoginRequest(
    var phone: String? = null,
    var password: String? = null
) : JsonString {
    /**
     * Kept out of the constructor, so a Google login sets it after creating the request.
     */
    var email: String? = null
}
