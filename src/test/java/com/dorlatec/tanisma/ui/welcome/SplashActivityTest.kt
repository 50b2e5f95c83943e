/*
 * Robolectric tests of where SplashActivity sends the user. On a first run it opens IntroActivity
 * and clears the first-run flag; the intro pages through the slides that the server sends, then
 * opens RegisterActivity, or LoginActivity through its link. On later runs it opens
 * AccountSelectActivity while no one is signed in, and MainActivity once a registered user is
 * current.
 */
package com.dorlatec.tanisma.ui.welcome

import android.app.Application
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import org.robolectric.RuntimeEnvironment
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.tools.isFirst
import com.dorlatec.tanisma.tools.saveFirst
import com.dorlatec.tanisma.ui.auth.account_select.AccountSelectActivity
import com.dorlatec.tanisma.ui.auth.intro.IntroActivity
import com.dorlatec.tanisma.ui.auth.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The application's shadow queues every started activity, and each call removes one, so
     * assertions see the launches in order.
     */
    private fun launched() = shadowOf(app).nextStartedActivity.component?.className

    @Test
    fun firstRunShowsTheSlidesFromTheServerAndTheLastPageOpensRegistration() {
        TestServer.url
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(IntroActivity::class.java.name, launched())
        assertFalse(isFirst(app))

        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        TestServer.await { intro.list.isNotEmpty() }
        assertEquals(3, intro.binding.rvSlider.adapter?.itemCount)
        assertEquals("Yeni insanlarla tanış", intro.binding.title.text)
        // Two clicks move from page 0 to page 2, the last of three slides, where the button label
        // changes.
        repeat(2) { intro.binding.next.performClick() }
        assertEquals("Kayıt Ol", intro.binding.next.text)
        intro.binding.next.performClick()
        assertEquals(RegisterActivity::class.java.name, launched())

        // With no slides from the server the intro still opens, and its link leads to login.
        intro.list = emptyList()
        // initSlider runs again over the empty list, to check that the intro still works without
        // slides.
        intro.initSlider()
        intro.binding.linearLayout5.performClick()
        assertEquals(LoginActivity::class.java.name, launched())
    }

    @Test
    fun laterRunsOpenTheAccountChoiceSignedOutAndTheMainScreenSignedIn() {
        // Clearing the flag skips the intro.
        saveFirst(app, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(AccountSelectActivity::class.java.name, launched())

        val user = TestServer.registerUser(app)
        // registerUser has made this user current, so the same splash now leads to the main
        // screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, launched())
        assertEquals(user._id, User.current?._id)
    }
}
