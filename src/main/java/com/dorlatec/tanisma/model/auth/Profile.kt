/*
 * Holds profile data in fields that are mostly nullable, plus fullName, which joins whichever name
 * parts are set. User.profile fills most of these fields but never sets password, ftoken or
 * temp_active, so those keep their defaults.
 */
package com.dorlatec.tanisma.model.auth

import com.dorlatec.tanisma.interfaces.JsonString
import com.dorlatec.tanisma.model.profile.Hobby
import java.util.Date

class Profile : JsonString {
    var _id: String? = null
    var name: String? = null
    var title: String? = null
    var password: String? = null
    var ftoken: String? = null
    var sur_name: String? = null
    var birthday: Date? = null
    var pp: String? = null
    var desc: String? = null
    var images: ArrayList<String>? = null
    var age: Int? = null
    var gender: Int? = null
    var coins: Int? = null
    var temp_active = false
    var hobbies: MutableList<Hobby>? = null
    var blockedUsers: ArrayList<String>? = null
    var online: Boolean? = null
    var audio_note: String? = null
    var phone: String? = null
    var vipStart: Date? = null
    var vipEnd: Date? = null
    var city: String? = null
    var instagram: String? = null
    var facebook: String? = null


    /**
     * Appends each part only when it is non-null. For example, name "X", sur_name null and age 30
     * give "X, 30". If all three are null, the result is an empty string.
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
}
