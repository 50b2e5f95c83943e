/*
 * Drives the signed-in user's own profile page in MainActivity. The first test edits the
 * description in place and saves Instagram and Facebook names through their dialogs, then reads
 * the profile back from the server. It then grants storage access to reach the image cropper and
 * logs out through the menu. The second test stores an empty description and one gallery picture,
 * then checks that the gallery shows without its empty view and that the editor opens blank while
 * the page shows the default text.
 */
package com.dorlatec.tanisma.ui.main

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.canhub.cropper.CropImageActivity
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.tools.AddFbDialog
import com.dorlatec.tanisma.tools.AddInstagramDialog
import com.dorlatec.tanisma.tools.ImagePickerDialog
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.main.MainTestUsers.register
import com.dorlatec.tanisma.ui.main.MainTestUsers.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class MyProfileFragmentTest {
    @Test
    fun savesDescriptionAndInstagramPicksAPictureThenLogsOut() {
        val me = register("Profilim")
        signIn(me)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 3 is the profile page.
        activity.binding.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.myProfileFragment
        val b = fragment.binding!!

        // The same row opens the editor on the first tap and saves the text on the second.
        b.editDescRlt.performClick()
        b.descEdit.setText("Kitap okumayı severim")
        b.editDescRlt.performClick()
        TestServer.await { b.desc.text.toString() == "Kitap okumayı severim" }

        b.showInsLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("addInstagramDialog") as AddInstagramDialog
        // textView7 is the dialog's input field and buy is its confirm button.
        dialog.binding.textView7.setText("profilim_ig")
        dialog.binding.buy.performClick()
        TestServer.await { b.showIns.text.toString() == "profilim_ig" }

        // Closing the Facebook dialog before the server answers still saves and shows the name.
        b.showFacebookLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fb = fragment.childFragmentManager.findFragmentByTag("addFbDialog") as AddFbDialog
        fb.binding.textView7.setText("profilim_fb")
        fb.binding.buy.performClick()
        fb.dismiss()
        TestServer.await { b.showFacebook.text.toString() == "profilim_fb" }
        // Reading back from the server confirms that all three fields were stored, not only
        // displayed.
        val saved = MainTestUsers.me()
        assertEquals("Kitap okumayı severim", saved.desc)
        assertEquals("profilim_ig", saved.instagram)
        assertEquals("profilim_fb", saved.facebook)

        // The gallery asks for storage access; the answer reaches the page, which opens the picker.
        b.emptyViewGallery.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fragment.childFragmentManager.findFragmentByTag("ImagePickerDialog") as ImagePickerDialog).binding.galler.performClick()
        // The picker dialog asks through the activity, so the request is read from, and its result
        // handed back to, the activity.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once the granted result arrives, the page starts the cropper.
        assertEquals(CropImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        b.menuIcon.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Index 3 is the item that signs out: the stored user is gone and the login screen starts.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(3))
        assertNull(getUser(activity))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyDescriptionOpensAnEmptyEditorAndGalleryPicturesShowAtOnce() {
        val me = register("Boş")
        signIn(me)
        // An empty string, not null, is stored as the description, along with one image under the
        // test server's upload path.
        MainTestUsers.update(Profile().apply { _id = me._id; desc = ""; images = arrayListOf("${TestServer.url}/uploads/a.jpg") })
        signIn(MainTestUsers.me().apply { token = me.token })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 lays out the profile page beside it, as a swipe shows it before it is selected.
        activity.binding.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val b = activity.myProfileFragment.binding!!
        assertEquals(View.VISIBLE, b.rvGallery.visibility)
        assertEquals(View.GONE, b.emptyViewGallery.visibility)

        // With an empty description the page shows the fragment's default text, yet the editor
        // starts blank rather than with that placeholder.
        assertEquals(activity.myProfileFragment.defaultDesc, b.desc.text.toString())
        b.editDescRlt.performClick()
        assertEquals("", b.descEdit.text.toString())
    }
}
