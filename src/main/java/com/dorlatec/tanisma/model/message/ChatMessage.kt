/*
 * Adapts a Message to the chat UI library's message and image interfaces, filling missing values
 * with empty strings, a blank Profile or the current time.
 */
package com.dorlatec.tanisma.model.message

import com.dorlatec.tanisma.model.auth.Profile
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.IUser
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Calendar
import java.util.Date

class ChatMessage(var message: Message) : IMessage, MessageContentType.Image {

    override fun getId(): String {
        return message._id ?: ""
    }

    override fun getText(): String {
        // Blocked is checked before deleted, and either one replaces the body with a fixed notice;
        // a null body becomes an empty string.
        return if (message.bloked) "Bu mesaj engellenmiştir." else if(message.deleted) "Bu mesaj silinmiştir." else message.message ?: ""
    }

    override fun getUser(): IUser {
        return ChatUser(message.sender ?: Profile())
    }

    override fun getCreatedAt(): Date {
        if (message.createdAt != null) {
            val calendar = Calendar.getInstance()
            calendar.time = message.createdAt!!
            // stored time is shifted forward by three hours for display
            calendar.add(Calendar.HOUR, 3);
            return calendar.time
        }
       return Date()
    }

    override fun getImageUrl(): String? {
        // Deleted or blocked messages expose no image, so only visible messages show one.
        return  if (message.deleted) null else if (message.bloked) null else message.image
    }
}
