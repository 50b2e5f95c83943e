/*
 * Wraps a single nullable Boolean, so null stays distinct from false.
 */
package com.dorlatec.tanisma.model

class CanMake {
    var canMake: Boolean? = null
}
