package com.dorlatec.tanisma.model.message

import com.dorlatec.tanisma.interfaces.JsonString

/**
 * A message to send; dialog, sender, receiver and gift are ids.
 */
class NewMessage : JsonString {
    /**
     * Text, image and gift are separate fields; the ones not used stay null.
     */
    var message: String? = null
    var image: String? = null
    var gift: String? = null
    var dialog: String? = null
    var sender: String? = null
    var receiver: String? = null
}
