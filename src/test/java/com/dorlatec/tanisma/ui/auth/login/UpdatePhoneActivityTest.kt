package com.dorlatec.tanisma.ui.auth.login

import android.view.View
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.ui.auth.googleTestUser
import com.dorlatec.tanisma.ui.main.MainTestUsers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        activity.binding.otpView.setOTP(activity.code)
        activity.binding.send2.performClick()
        TestServer.await { activity.isFinishing }
        assertEquals(phone, User.current?.phone)
        assertEquals(phone, MainTestUsers.me().phone)
    }
}
