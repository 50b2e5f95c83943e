/*
 * Follows the Google sign-in path. A Google account is added to the shadow AccountManager, and
 * tapping google opens TermsActivity, which must load the server's /terms. Accepting the terms and
 * resuming the selection screen must open LoginActivity. LoginActivity signs in with that
 * account's e-mail and stores the user. With no phone on the account, the phone dialog appears,
 * and its button must open UpdatePhoneActivity.
 */
package com.dorlatec.tanisma.ui.auth.account_select

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.auth.login.UpdatePhoneActivity
import com.dorlatec.tanisma.ui.auth.terms.TermsActivity
import com.dorlatec.tanisma.tools.PhoneDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSelectActivityTest {

    @Test
    fun acceptingTheTermsInGoogleModeSignsInTheDeviceAccount() {
        TestServer.url
        val app: Application = RuntimeEnvironment.getApplication()
        val email = "d${(100000..999999).random()}@gmail.com"
        // "com.google" is the account type Android uses for Google accounts.
        shadowOf(AccountManager.get(app)).addAccount(Account(email, "com.google"))
        val select = Robolectric.buildActivity(AccountSelectActivity::class.java).setup()
        select.get().binding.google.performClick()

        val terms = Robolectric.buildActivity(TermsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(TestServer.url + "/terms", shadowOf(terms.binding.webView).lastLoadedUrl)
        terms.binding.next.performClick()
        // The test resumes the selection screen as when returning from TermsActivity; only then is
        // LoginActivity expected as the next started activity.
        select.pause().resume()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // Waits until the stored user carries the device account's e-mail, which shows the sign-in
        // used that account.
        TestServer.await { getUser(app)?.email == email }
        // A Google account has no phone yet, so the phone dialog leads on to UpdatePhoneActivity.
        TestServer.await { login.supportFragmentManager.findFragmentByTag("phoneDialog") != null }
        (login.supportFragmentManager.findFragmentByTag("phoneDialog") as PhoneDialog).binding.buy.performClick()
        assertEquals(UpdatePhoneActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
