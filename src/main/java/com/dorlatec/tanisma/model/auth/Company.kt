/*
 * Holds a nullable id, a flag that defaults to false, and an icon that defaults to empty.
 */
package com.dorlatec.tanisma.model.auth

class Company {
    var _id: String? = null
    var safevix: Boolean = false
    var icon: String = ""
}
