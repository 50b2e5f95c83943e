/*
 * Fills the registration form with a random phone, woman, accepted terms and a birthday chosen in
 * the DatePickerDialog. Register must send an SMS code and show the code field. The code "0" must
 * be refused with no user stored. The code held in activity.code must store a user with that
 * phone, gender 1 and birth year 1995, and open MainActivity.
 */
package com.dorlatec.tanisma.ui.auth.register

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.tools.getUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Test
    fun registerWithTheSmsCodeSignsInAndOpensTheMainScreen() {
        TestServer.url
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val phone = "5" + (100000000..999999999).random()
        activity.binding.run {
            name.setText("Elif")
            this.phone.setText(phone)
            password.setText("sifre123")
            repeatPassword.setText("sifre123")
            woman.performClick()
            termCb.isChecked = true
            date.performClick()
        }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Month is counted from 0, so 4 is May 1995. The positive-button click hands the date
            // to the dialog's date-set listener, as a user's OK tap does.
            updateDate(1995, 4, 1)
            onClick(this, DialogInterface.BUTTON_POSITIVE)
        }
        activity.binding.register.performClick()
        TestServer.await { activity.binding.otpContainer.visibility == View.VISIBLE }

        activity.binding.otpView.setOTP("0")
        activity.binding.send2.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Doğrulama kodu hatalı"))
        // A wrong code stores nothing locally.
        assertNull(getUser(activity))

        activity.binding.otpView.setOTP(activity.code)
        activity.binding.send2.performClick()
        // Registration answers asynchronously, so the looper runs until a user is stored.
        TestServer.await { getUser(activity) != null }
        val user = getUser(RuntimeEnvironment.getApplication())!!
        assertEquals(phone, user.phone)
        assertEquals(1, user.gender)
        // Date.year counts from 1900, so 1995 reads 95.
        assertEquals(95, user.birthday?.year)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
