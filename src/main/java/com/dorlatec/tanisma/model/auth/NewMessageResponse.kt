package com.dorlatec.tanisma.model.auth

import com.dorlatec.tanisma.model.message.Message

/**
 * The one field is nullable, so every reader must check data first.
 */
class NewMessageResponse {
    /**
     * The message the socket event is about; null when the event carried no data.
     */
    var data: Message? = null
}
