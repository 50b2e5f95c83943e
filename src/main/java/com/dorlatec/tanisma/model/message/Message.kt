/*
 * Holds one chat message with sender, receiver, read, deleted and blocked flags, and coin and gift
 * details, plus helpers for the displayed date and text.
 */
package com.dorlatec.tanisma.model.message

import com.dorlatec.tanisma.model.auth.Profile
import java.util.Calendar
import java.util.Date

class Message(
    var _id: String? = null,
    var message: String? = null,
    var sender: Profile? = null,
    var image: String? = null
) {

    var error : String? = null
    var receiver: Profile? = null
    var read: Boolean? = null
    var deleted: Boolean = false
    var bloked: Boolean = false
    var messageDialog: MessageDialog? = null
    var updatedAt: Date? = null
    var createdAt: Date? = null
    var sendedCoin: Int? =  null
    var gift: String? = null
    var coinMessage: Boolean? = false
    var systemMessage: Boolean? = false

    /**
     * Falls back to the current time when createdAt is missing, so a Date is always returned.
     */
    fun getFineDate(): Date {
        if (createdAt != null) {
            val calendar = Calendar.getInstance()
            calendar.time = createdAt!!
            // stored time is shifted forward by three hours for display
            calendar.add(Calendar.HOUR, 3);
            return calendar.time
        }
        return Date()
    }

    fun fineMessage(): String? {
        // Blocked is checked before deleted; unlike ChatMessage.getText, a null message stays null
        // here.
        return if (this.bloked) "Bu mesaj engellendi." else if (this.deleted) "Bu mesaj silindi." else this.message
    }
}
