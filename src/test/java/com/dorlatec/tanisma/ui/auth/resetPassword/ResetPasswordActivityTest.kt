package com.dorlatec.tanisma.ui.auth.resetPassword

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.ui.auth.googleTestUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    @Test
    fun theEmailIsSentAndTheSuccessAlertShown() {
        val email = googleTestUser().email
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        activity.binding.email.setText(email)
        activity.binding.login.performClick()
        val success = activity.getString(R.string.reset_password_success)
        TestServer.await { ShadowToast.getTextOfLatestToast()?.contains(success) == true }
    }
}
