/*
 * Holds one nullable token string; User keeps a list of these.
 */
package com.dorlatec.tanisma.model.auth

class Token {
    var token: String? = null
}
