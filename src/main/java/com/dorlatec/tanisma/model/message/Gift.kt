package com.dorlatec.tanisma.model.message

/**
 * All fields start null, so a gift may come without a price.
 */
class Gift {
    var _id: String? = null
    var name: String? = null
    var image: String? = null
    /**
     * The price in coins.
     */
    var value: Int? = null
}
