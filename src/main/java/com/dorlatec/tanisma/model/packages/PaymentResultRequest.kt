/*
 * Plain holder of nullable ids, a purchase key and a coin count, each null until set.
 */
package com.dorlatec.tanisma.model.packages

class PaymentResultRequest {
    var paymentId: String? = null
    var packagesId: String? = null
    var userId: String? = null
    var googleKey: String? = null
    var coin: Int? = null
}
