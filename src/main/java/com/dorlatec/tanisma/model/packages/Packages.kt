package com.dorlatec.tanisma.model.packages

class Packages {
    var _id: String? = null
    var name: String? = null
    var desc: String? = null
    /**
     * price is a nullable Double, so callers need a default before showing or comparing it.
     */
    var price: Double? = null
    /**
     * The Play product id.
     */
    var sku: String? = null
    /**
     * The Play purchase token, set before the package is sent to be credited.
     */
    var googleKey: String? = null
    /**
     * Not nullable, so it is false unless set.
     */
    var selected = false
}
