/*
 * Presents a Profile as a chat user; a missing id or name becomes an empty string, and a missing
 * avatar becomes a fixed default URL.
 */
package com.dorlatec.tanisma.model.message

import com.dorlatec.tanisma.model.auth.Profile
import com.stfalcon.chatkit.commons.models.IUser

class ChatUser(var profile: Profile) : IUser {
    override fun getId(): String { return profile._id ?: "" }

    override fun getName() : String { return profile.name ?: "" }

    override fun getAvatar(): String { return profile.pp ?: "https://i.ibb.co/VL16cVB/Group-60.png" }
}
