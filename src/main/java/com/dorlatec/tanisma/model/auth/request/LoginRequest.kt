package com.dorlatec.tanisma.model.auth.request

import com.dorlatec.tanisma.interfaces.JsonString

/**
 * Phone and password for a login; a Google login sends the account's token, e-mail and name.
 */
class LoginRequest(
    var phone: String? = null,
    var password: String? = null
) : JsonString {
    var googleToken: String? = null
    var email: String? = null
    var name: String? = null
}
