/*
 * Picks the first screen at launch and finishes itself, so back never returns to it. The first-run
 * check comes first, even when a user is stored. The flag is cleared before navigating, so the
 * intro shows only once. A stored user is made User.current before MainActivity opens.
 */
package com.dorlatec.tanisma.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.isFirst
import com.dorlatec.tanisma.tools.saveFirst
import com.dorlatec.tanisma.ui.auth.account_select.AccountSelectActivity
import com.dorlatec.tanisma.ui.auth.intro.IntroActivity

/**
 * Starts the given activity with a plain explicit intent and no flags.
 */
fun Context.navigate(activity: Class<*>) = startActivity(Intent(this, activity))

/**
 * The launcher: the intro on the first run, the main screen with a stored user, otherwise the
 * account choice.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = getUser(this)
        if (isFirst(this)) {
            saveFirst(this, false)
            navigate(IntroActivity::class.java)
        } else if (user != null) {
            User.current = user
            navigate(MainActivity::class.java)
        } else {
            navigate(AccountSelectActivity::class.java)
        }
        finish()
    }
}
