/*
 * Three tests on profile editing. The first refuses an empty name and mismatched passwords, then
 * saves name, birthday, gender and city and reads them back from the server. The second signs in
 * with a token the server rejects and expects default_error while the screen stays open. The third
 * covers AddHobbyActivity: Next with no hobby is refused, picking row 1 saves exactly that hobby,
 * and reopening shows the row in the selected style.
 */
package com.dorlatec.tanisma.ui.auth.register

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.adapters.hobby.HobbyViewHolder
import com.dorlatec.tanisma.ui.main.MainTestUsers
import com.dorlatec.tanisma.ui.main.MainTestUsers.register
import com.dorlatec.tanisma.ui.main.MainTestUsers.signIn
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @Test
    fun savesProfileAndRefusesAnEmptyName() {
        signIn(register("Eski Ad"))
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val b = activity.binding
        b.name.setText("")
        b.register.performClick()
        // The error is set on the name field itself, and no request is sent, so nothing is
        // awaited.
        assertNotNull(b.name.error)
        assertFalse(activity.isFinishing)

        b.name.setText("Yeni Ad")
        // The deprecated Date constructor counts the year from 1900 and months from 0: 95 gives
        // 1995, 4 gives May. So the date reads 17.05.1995 below. It is set directly instead of
        // through the date picker.
        activity.selectedDate = Date(95, 4, 17)
        // A new password typed differently in the repeat field is refused.
        b.password.setText("yeni123")
        b.repeatPassword.setText("yeni124")
        b.register.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Şifreler aynı değil"))
        assertFalse(activity.isFinishing)
        // Both fields empty pass the match check, so the next save goes through.
        b.password.setText("")
        b.repeatPassword.setText("")
        // Woman is gender 1 in the assertion below.
        b.woman.performClick()
        // The city is checked against the spinner's item at the same index 5, not a fixed name.
        b.city.setSelection(5)
        b.register.performClick()
        TestServer.await { activity.isFinishing }
        val saved = MainTestUsers.me()
        assertEquals("Yeni Ad", saved.name)
        assertEquals("17.05.1995", saved.birthday!!.shortDate())
        assertEquals(1, saved.gender)
        assertEquals(b.city.getItemAtPosition(5), saved.city)
    }

    @Test
    fun aFailedSaveShowsTheErrorAndStaysOpen() {
        // The token is replaced after registering and before signIn stores the user, so every
        // request from this screen is sent with a token the server refuses.
        signIn(register("Reddedilen").apply { token = "gecersiz" })
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        activity.selectedDate = Date(95, 4, 17)
        activity.binding.register.performClick()
        TestServer.await { ShadowToast.getTextOfLatestToast()?.contains(activity.getString(R.string.default_error)) == true }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun savesSelectedHobbiesAndRefusesNone() {
        signIn(register("Hobili"))
        val activity = Robolectric.buildActivity(AddHobbyActivity::class.java).setup().get()
        // Waits for the hobby list from the server before pressing Next.
        TestServer.await { activity.hobbies.isNotEmpty() }
        activity.binding.next.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("en az bir hobi"))
        assertFalse(activity.isFinishing)

        // Running the looper lets the RecyclerView lay out its rows; without it the holder at
        // position 1 can be null.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.binding.recyclerView.findViewHolderForAdapterPosition(1) as HobbyViewHolder).container.performClick()
        activity.binding.next.performClick()
        TestServer.await { activity.isFinishing }
        // Only the one tapped hobby must be saved, in a list of one.
        assertEquals(listOf(activity.hobbies[1]._id), MainTestUsers.me().hobbies!!.map { it._id })

        // A saved hobby is shown selected when the list opens again.
        val again = Robolectric.buildActivity(AddHobbyActivity::class.java).setup().get()
        TestServer.await { again.hobbies.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        val row = again.binding.recyclerView.findViewHolderForAdapterPosition(1) as HobbyViewHolder
        // A selected row's background must have the same fill color as the ic_image_picker_square
        // drawable.
        val selected = again.getDrawable(R.drawable.ic_image_picker_square) as GradientDrawable
        assertEquals(selected.color, (row.container.background as? GradientDrawable)?.color)
    }
}
