/*
 * Signs in a Google user who has no phone and enters a random phone. The register button must send
 * a code and show the code field. A wrong code must be refused with a toast while the activity
 * stays open. The code held in activity.code must finish the activity and put the phone both on
 * User.current and on the server's profile.
 */
package com.dorlatec.tanisma.ui.auth.login

import android.view.View
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.ui.auth.googleTestUser
import com.dorlatec.tanisma.ui.main.MainTestUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdatePhoneActivityTest {

    @Test
    fun theCodeIsSentAndTheNewPhoneIsSavedToTheProfile() {
        googleTestUser()
        val activity = Robolectric.buildActivity(UpdatePhoneActivity::class.java).setup().get()
        val phone = "5" + (100000000..999999999).random()
        activity.binding.phone.setText(phone)
        activity.binding.register.performClick()
        TestServer.await { activity.binding.otpContainer.visibility == View.VISIBLE }
        // A wrong code saves nothing.
        activity.binding.otpView.setOTP(if (activity.code == "1111") "2222" else "1111")
        activity.binding.send2.performClick()
        // The code is compared on the device, so the toast is there right after the click.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Doğrulama kodu hatalı"))
        assertFalse(activity.isFinishing)
        activity.binding.otpView.setOTP(activity.code)
        activity.binding.send2.performClick()
        TestServer.await { activity.isFinishing }
        assertEquals(phone, User.current?.phone)
        assertEquals(phone, MainTestUsers.me().phone)
    }
}
