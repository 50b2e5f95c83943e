/*
 * Holds account data in nullable fields and connects it to other code. profile copies the shared
 * fields into a Profile. update and checkVip each build an AuthViewModel, call setup(context) on
 * it and pass the model's answer to a callback. update also saves the fetched user with saveAuth
 * and then reloads the companion field current through getUser.
 */
package com.dorlatec.tanisma.model.auth

import android.content.Context
import com.dorlatec.tanisma.interfaces.JsonString
import com.dorlatec.tanisma.model.profile.CheckVipResponse
import com.dorlatec.tanisma.model.profile.Hobby
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import java.util.Date

class User : JsonString {
    var _id: String? = null
    var password: String? = null
    var googleToken: String? = null
    var fromGoogle: Boolean? = null

    var coins: Int? = null

    var name: String? = null
    var phone: String? = null
    var instagram: String? = null
    var facebook: String? = null
    var desc: String? = null
    var pp: String? = null
    var title: String? = null
    var images: ArrayList<String>? = null
    var blockedUsers: ArrayList<String>? = null
    var sur_name: String? = null
    var email: String? = null
    var tokens: List<Token>? = null
    var token: String? = null
    var birthday: Date? = null
    var accountType: Int? = null
    var createdAt: Date? = null

    var company: Company? = null
    var pilotRole: String? = null
    var flightHours: String? = null
    var flightExperience: String? = null
    var licence: String? = null
    var ratings: String? = null

    var age: Int? = null
    var gender: Int? = null
    var hobbies: MutableList<Hobby>? = null
    var online: Boolean? = null
    var audio_note: String? = null
    var vipStart: Date? = null
    var vipEnd: Date? = null
    var city: String? = null

    /**
     * Copies references: images, hobbies and blockedUsers become the same list objects, so
     * changing them through the Profile also changes this User. password, tokens, token, email and
     * the company-related fields are not carried over.
     */
    fun profile(): Profile {
        val profile = Profile()
        profile._id = this._id
        profile.coins = this.coins
        profile.images = this.images
        profile.pp = this.pp
        profile.title = this.title
        profile.desc = this.desc
        profile.city=this.city
        profile.age = this.age
        profile.hobbies = this.hobbies
        profile.name = this.name
        profile.sur_name = this.sur_name
        profile.online = this.online
        profile.birthday = this.birthday
        profile.gender = this.gender
        profile.blockedUsers = this.blockedUsers
        profile.audio_note = this.audio_note
        profile.phone = this.phone
        profile.vipStart = this.vipStart
        profile.vipEnd = this.vipEnd
        profile.instagram = this.instagram
        profile.facebook = this.facebook
        return profile
    }

    /**
     * Falls back to an empty string when name is null.
     */
    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Mirrors Profile.fullName, appending only the non-null parts.
     */
    fun fullName(): String {
        val builder = StringBuilder()
        name?.let {
            builder.append(it)
        }
        sur_name?.let {
            builder.append(" $it")
        }
        age?.let {
            builder.append(", $it")
        }
        return builder.toString()
    }

    fun update(context: Context, listener: (User?) -> Unit) {
        val model = AuthViewModel().apply { setup(context) }
        model.getProfile {
            it?.let {
                val user = it
                // The fetched user takes this instance's token before saving, so the stored copy
                // keeps it.
                user.token = this.token
                saveAuth(context, user)
                // current is reloaded from storage rather than set to user. listener receives the
                // fetched object, not current.
                current = getUser(context)
                listener.invoke(user)
            } ?: kotlin.run {
                listener.invoke(null)
            }

        }
    }

    /**
     * Compares vipEnd with the current time. A null vipEnd, or an end at or before now, gives
     * false. vipStart is never checked.
     */
    fun isVip(): Boolean {
        vipEnd?.let {
            return it.after(Date())
        }
        return false
    }

    /**
     * Unlike update, this neither saves nor changes current; it only forwards the result.
     */
    fun checkVip(context: Context, listener: (CheckVipResponse?) -> Unit) {
        val model = AuthViewModel().apply { setup(context) }
        model.checkVip {
            listener.invoke(it)
        }
    }

    companion object {
        /**
         * Shared by the whole process. It stays null until assigned, for example by update.
         */
        var current: User? = null
    }
}
