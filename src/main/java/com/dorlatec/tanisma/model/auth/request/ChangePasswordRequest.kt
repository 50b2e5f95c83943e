/*
 * Carries a single nullable e-mail field and implements JsonString.
 */
package com.dorlatec.tanisma.model.auth.request

import com.dorlatec.tanisma.interfaces.JsonString

class ChangePasswordRequest : JsonString {
    var email: String? = null
}
