/*
 * Describes a conversation between two profiles, with its messages, last message, unread count and
 * an image string, all nullable.
 */
package com.dorlatec.tanisma.model.message

import com.dorlatec.tanisma.model.auth.Profile
import java.util.Date

class MessageDialog {
    var messages: List<Message>? = null
    var user1: Profile? = null
    var user2: Profile? = null
    var createdAt: Date? = null
    var _id: String?= null
    var pp: String? = null
    var lastMessage: Message? = null
    var unreadCount: Int? = null
}
