/*
 * Holds a payment outcome: success flag, message, afterCoin count, help URL, identifiers and
 * packages, all nullable.
 */
package com.dorlatec.tanisma.model.packages

class PaymentResult {
    var success: Boolean? = null
    var message: String? = null
    var afterCoin: Int? = null
    var helpUrl: String? = null
    var paymentId: String? = null
    var googleKey: String? = null
    var packages: Packages? = null
}
