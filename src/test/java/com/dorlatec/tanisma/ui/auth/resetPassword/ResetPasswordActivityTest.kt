/*
 * Runs the reset-password screen under Robolectric. First the test user's address is entered with
 * its at sign replaced, so the screen rejects it with an invalid-email toast. Then the real
 * address is entered and the test polls until the success toast appears.
 */
package com.dorlatec.tanisma.ui.auth.resetPassword

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.ui.auth.googleTestUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    @Test
    fun aValidEmailIsSentAndTheSuccessAlertShown() {
        val email = googleTestUser().email
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        // An address that isn't one is not sent: the screen warns.
        activity.binding.email.setText(email!!.replace("@", "."))
        activity.binding.login.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast()!!.contains(activity.getString(R.string.invalid_email)))

        activity.binding.email.setText(email)
        activity.binding.login.performClick()
        val success = activity.getString(R.string.reset_password_success)
        // The success toast comes only after the server answers, so it is polled rather than
        // asserted at once.
        TestServer.await { ShadowToast.getTextOfLatestToast()?.contains(success) == true }
    }
}
