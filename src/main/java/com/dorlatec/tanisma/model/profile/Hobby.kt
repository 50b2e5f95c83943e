/*
 * A hobby with nullable fields and a selection flag that starts false.
 */
package com.dorlatec.tanisma.model.profile

class Hobby {
    var _id: String? = null
    var name: String? = null
    var icon: String? = null
    var image: String? = null
    var isSelected = false
}
