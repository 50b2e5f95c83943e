/*
 * Mutable filter values that start at ages 18 to 64 and gender 1.
 */
package com.dorlatec.tanisma.model

class FilterResult {
    var minAge = 18
    var maxAge = 64
    var gender = 1
}
