/*
 * code and message can be passed to the constructor, but status can only be assigned afterwards.
 */
package com.dorlatec.tanisma.model.auth

class OtpResponse(
    var code: String? = null,
    var message: String? = null
) {

    var status: String? = null

}
