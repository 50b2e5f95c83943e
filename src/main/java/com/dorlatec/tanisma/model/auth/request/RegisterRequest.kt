/*
 * Holds the sign-up fields, each nullable and null by default; gender is an Int code, and the
 * class implements JsonString.
 */
package com.dorlatec.tanisma.model.auth.request

import com.dorlatec.tanisma.interfaces.JsonString
import java.util.Date

class RegisterRequest : JsonString {
    var name: String? = null
    var phone: String? = null
    var password: String? = null
    var birthday: Date? = null
    var gender: Int? = null
    var city: String? = null
}
