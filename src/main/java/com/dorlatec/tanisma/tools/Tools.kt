/*
 * Keeps the signed-in user's token and that user's JSON form in one private SharedPreferences
 * file, next to a first-run flag, and adds helpers for alert banners and profile pictures.
 * saveAuth writes the token and the JSON together, getUser parses the JSON back with Gson, and
 * removeAuth deletes both keys. The readers return a default value instead of throwing when the
 * preferences read fails.
 */
package com.dorlatec.tanisma.tools

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.tapadoo.alerter.Alert
import com.tapadoo.alerter.Alerter

/**
 * All four keys live in the single preferences file named by auth_db, so removing the auth keys
 * leaves the first-run flag untouched.
 */
const val auth_type = "com.dorlatec.bearer"
const val auth_object = "com.dorlatec.user"
const val auth_db = "com.dorlatec"
const val first = "com.dorlatec.first"

/**
 * Yields true when the flag was never saved or the read throws, so a fresh install counts as a
 * first run.
 */
fun isFirst(context: Context) = try {
    context.getSharedPreferences(auth_db, Context.MODE_PRIVATE).getBoolean(first, true)
} catch (e: Exception) {
    true
}

fun saveFirst(context: Context, isFirst: Boolean) {
    val preferences: SharedPreferences = context.getSharedPreferences(auth_db, Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putBoolean(first, isFirst)
    // apply commits asynchronously, but a later read in the same process already sees the new
    // value.
    editor.apply()
}

fun saveAuth(context: Context, user: User) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(auth_db, Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = preferences.edit()
    editor.putString(auth_type, user.token)
    // The token and the user JSON go through one editor, so they are committed together.
    editor.putString(auth_object, user.toJson())
    editor.apply()
}

fun getAuthToken(context: Context) = try {
    context.getSharedPreferences(auth_db, Context.MODE_PRIVATE).getString(auth_type, null)
} catch (e: Exception) {
    null
}

/**
 * Hands back the raw JSON string, or null when nothing is stored or the read fails.
 */
fun getAuthUser(context: Context) = try {
    context.getSharedPreferences(auth_db, Context.MODE_PRIVATE).getString(auth_object, null)
} catch (e: Exception) {
    null
}

fun getUser(context: Context): User? {
    val json = getAuthUser(context)
    return if (json != null) {
        // Only the read is guarded, so a stored string that Gson cannot parse throws from here.
        Gson().fromJson(json, User::class.java)
    } else null
}

/**
 * Clears only the token and user keys, so the first-run flag survives.
 */
fun removeAuth(context: Context) {
    try {
        val preferences: SharedPreferences =
            context.getSharedPreferences(auth_db, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.remove(auth_type)
        editor.remove(auth_object)
        editor.apply()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Unlike the other alert helpers, this one sets no icon. alertError and alertFail build the same
 * banner, with the setters called in a different order.
 */
fun Activity.alertWarn(message: String) =
    Alerter.create(this).setTitle(getString(R.string.warning)).setText(message)
        .setBackgroundColorRes(R.color.alert_warn_color).show()

fun Activity.alertError(message: String) =
    Alerter.create(this).setTitle(getString(R.string.warning)).setText(message)
        .setBackgroundColorRes(R.color.alert_err_color)
        .setIcon(R.drawable.ic_error_alert_icon).show()

fun Activity.alertFail(message: String) =
    Alerter.create(this).setTitle(getString(R.string.warning))
        .setBackgroundColorRes(R.color.alert_err_color)
        .setIcon(R.drawable.ic_error_alert_icon).setText(message).show()

fun Activity.alertSuccess(message: String) =
    Alerter.create(this).setTitle(getString(R.string.success))
        .setBackgroundColorRes(R.color.alert_success_color)
        .setIcon(R.drawable.ic_success_alert_icon).setText(message).show()

/**
 * A non-null gender wins over profile. The value 1 picks the woman drawable and any other value
 * picks the man drawable. When both arguments are null, the view keeps its current image.
 */
fun ImageView.setPp(profile: Profile? = null, gender: Int? = null) {
    if (gender != null) {
        if (gender == 1) {
            setImageResource(R.drawable.pp_woman)
        } else {
            setImageResource(R.drawable.pp_man)
        }
    } else if (profile != null) {
        if (profile.pp == null || profile.pp == "") {
            if (profile.gender == 1) {
                setImageResource(R.drawable.pp_woman)
            } else {
                setImageResource(R.drawable.pp_man)
            }
        } else {
            // The color resource is shown until Glide finishes loading the remote picture.
            Glide.with(context).load(profile.pp).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.google_btn_text_color).into(this)
        }
    }
}

/**
 * An explicit drawable id wins over the profile. Here a profile picture is loaded with Picasso
 * rather than Glide.
 */
fun ImageView.setPpWith(profile: Profile? = null, img: Int? = null) {
    if (img != null) {
        setImageResource(img)
    } else if (profile != null) {
        if (profile.pp == null || profile.pp == "") {
            if (profile.gender == 1) {
                setImageResource(R.drawable.pp_woman)
            } else {
                setImageResource(R.drawable.pp_man)
            }
        } else {
            Picasso.get().load(profile.pp).into(this)
        }
    }
}
