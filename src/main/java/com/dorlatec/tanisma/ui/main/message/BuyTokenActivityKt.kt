package com.dorlatec.tanisma.ui.main.message

/**
 * Formats a price with a trailing space, dropping ".0" for whole values: 25.0 gives "25 ", 24.5
 * gives "24.5 ", and null gives "".
 */
private fun Double?.toTl(): CharSequence {
    this ?: return ""
    return if (this % 1 == 0.0) {
        "${this.toInt()} "
    } else {
        "$this "
    }

}
