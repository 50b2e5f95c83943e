/*
 * Plain holder of optional app options; every field stays null until something assigns it.
 */
package com.dorlatec.tanisma.model

class AppOptions {
    var instagramCoin: Int? = null
    var callCoin: Int? = null
    var googleKey: String? = null
    var requestToken: Boolean? = null
    var creditUrl: String? = null
    var creditText: String? = null
    var helpUrl: String? = null
}
