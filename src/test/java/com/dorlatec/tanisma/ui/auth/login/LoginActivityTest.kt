/*
 * Covers phone-mode login. A registered user is signed out; a wrong password must show the
 * server's reason in a toast and start nothing. The right password must finish the activity, open
 * MainActivity and store the same user. An empty phone must be refused on the spot with a toast
 * and no loading dialog.
 */
package com.dorlatec.tanisma.ui.auth.login

import org.robolectric.RuntimeEnvironment
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.removeAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun phoneMode() {
        TestServer.url
        // The flag is static, so it is reset before each test and a Google mode left by another
        // test cannot carry over.
        LoginActivity.login_with_google = false
    }

    @Test
    fun wrongPasswordStaysWithTheReasonAndTheRightOneOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // registerUser has already stored the user, so removeAuth clears it; the stored user
        // checked below can then only come from this login.
        val user = TestServer.registerUser(app).also { removeAuth(app) }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.phone.setText(user.phone)
        activity.binding.password.setText("yanlis")
        activity.binding.login.performClick()
        TestServer.await { ShadowToast.getTextOfLatestToast()?.contains("şifre hatalı") == true }
        assertNull(shadowOf(activity).nextStartedActivity)

        // "123456" is registerUser's default password.
        activity.binding.password.setText("123456")
        activity.binding.login.performClick()
        TestServer.await { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(user._id, getUser(app)?._id)
    }

    @Test
    fun anEmptyPhoneIsRefusedBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.password.setText("sifre123")
        activity.binding.login.performClick()
        // No await is needed: the refusal happens during the click, before any request.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Lütfen telefon numaranızı giriniz"))
        assertNull(ShadowDialog.getLatestDialog()) // the loading overlay that precedes a request
    }
}
