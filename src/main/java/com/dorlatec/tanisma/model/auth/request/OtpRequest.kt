/*
 * Holds an optional phone number and password for an OTP request.
 */
package com.dorlatec.tanisma.model.auth.request

import com.dorlatec.tanisma.interfaces.JsonString

class OtpRequest(
    var phone: String? = null,
    var password: String? = null
) : JsonString
