/*
 * Robolectric tests that drive ProfileActivity against the test server, each viewing another
 * user's profile as a freshly registered user. A test first calls otherProfile, which saves that
 * profile in the static ProfileActivity.profile, and then open, which builds the activity. The
 * tests cover the hobby and image lists, the kiss animation, the premium dialogs for a user
 * without a VIP package, paid phone reveals and calls for a VIP user, and blocking through the
 * menu. Results are read from static fields such as GalleryActivity.selectedImage,
 * AudioCallActivity.profile and User.current, as well as from views and dialogs found by tag.
 */
package com.dorlatec.tanisma.ui.main.profile

import android.view.View
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.packages.Packages
import com.dorlatec.tanisma.model.profile.Hobby
import com.dorlatec.tanisma.tools.BuyCoinDialog
import com.dorlatec.tanisma.tools.PremiumDialog
import com.dorlatec.tanisma.tools.ShowCallDialog
import com.dorlatec.tanisma.tools.ShowPhoneDialog
import com.dorlatec.tanisma.ui.call.AudioCallActivity
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val model = AuthViewModel()

    @Before
    fun setUp() {
        // The value is discarded, so this line is kept only for what reading TestServer.url does,
        // and that read comes before model.setup.
        TestServer.url
        model.setup(app)
    }

    /** Another user with hobbies and images, as the server answers it; then a fresh user signs in. */
    private fun otherProfile(): Profile {
        // This user becomes the profile's owner; its _id is the one the update below targets.
        val other = TestServer.registerUser(app)
        var profile: Profile? = null
        model.setup(app)
        model.updateProfile(Profile().apply {
            _id = other._id
            hobbies = mutableListOf(Hobby().apply { name = "Müzik" })
            // There are two images because the gallery test taps index 1 and then expects two
            // items in GalleryActivity.
            images = arrayListOf("${TestServer.url}/uploads/a.jpg", "${TestServer.url}/uploads/b.jpg")
        }) { profile = it }
        // updateProfile answers through the callback, so the test polls until the server's copy
        // arrives; the returned profile!! is then non-null.
        TestServer.await { profile != null }
        // Registering again makes the viewer a different user from the owner of the profile shown.
        TestServer.registerUser(app)
        ProfileActivity.profile = profile
        return profile!!
    }

    /**
     * The builder waits until appOptions is set, so the dialogs opened later in each test already
     * have it when they are created.
     */
    private fun open() = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        .also { a -> TestServer.await { a.appOptions != null } }

    @Test
    fun showsHobbiesAndGalleryOpensOnTappedImage() {
        val profile = otherProfile()
        val activity = open()
        // One hobby was saved, so the interests list has one row and its layout is visible.
        assertEquals(1, activity.binding.rvInterests.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.lyInterests.visibility)
        activity.binding.rvGallery.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStartedActivity removes the intent from the queue; its intent is then used to build
        // GalleryActivity with the tapped image.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        assertEquals(profile.images!![1], GalleryActivity.selectedImage)
        assertEquals(2, gallery.binding.recyclerView.adapter!!.itemCount)
        gallery.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(profile.images!![0], GalleryActivity.selectedImage)

        // The kiss plays its animation and hides it at the end.
        val kiss = activity.binding.lottieAnimationView
        activity.binding.sendKiss.performClick()
        assertEquals(View.VISIBLE, kiss.visibility)
        // Each poll moves the main looper 100 ms forward, so the animation can run to its end and
        // set the view to GONE.
        TestServer.await { shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(100)); kiss.visibility == View.GONE }
    }

    @Test
    fun nonVipGetsPremiumDialogForCallAndReveal() {
        otherProfile()
        val activity = open()
        activity.binding.audioCall.performClick()
        activity.binding.showPhoneLayout.performClick()
        // A single idle commits both dialogs, and each is then found under its own tag.
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("vip") is PremiumDialog)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("buyPremiumDialog") is PremiumDialog)
    }

    @Test
    fun vipSeesPhoneForCoinsAndIsToldWhenCoinsRunOut() {
        val profile = otherProfile()
        var vip: Packages? = null
        model.setup(app)
        // nanoTime gives each run a different googleKey for the purchase.
        model.buyVipPackage(Packages().apply { _id = "vp1"; googleKey = "test-${System.nanoTime()}" }) { vip = it }
        TestServer.await { vip != null }
        var done = false
        // The server's balance is set to 200, and User.current.update then refreshes the local
        // user; done turns true only after both steps.
        model.updateProfile(Profile().apply { _id = User.current!!._id; coins = 200 }) {
            User.current!!.update(app) { done = true }
        }
        TestServer.await { done }
        val activity = open()

        activity.binding.showPhoneLayout.performClick()
        shadowOf(activity.mainLooper).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("showPhoneDialog") as ShowPhoneDialog
        TestServer.await { dialog.appOptions != null }
        dialog.binding.buy.performClick()
        TestServer.await { dialog.binding.showIns.visibility == View.VISIBLE }
        assertEquals(profile.phone, dialog.binding.showIns.text.toString())
        // The balance goes from 200 to 150, so a phone reveal costs 50 coins.
        assertEquals(150, User.current!!.coins)

        // Closed before the server answers, the dialog still leaves the balance right.
        dialog.dismiss()
        activity.binding.showPhoneLayout.performClick()
        shadowOf(activity.mainLooper).idle()
        val closed = activity.supportFragmentManager.findFragmentByTag("showPhoneDialog") as ShowPhoneDialog
        TestServer.await { closed.appOptions != null }
        closed.binding.buy.performClick()
        closed.dismiss()
        // The second reveal takes the balance from 150 to 100 even though its dialog closed right
        // after buy.
        TestServer.await { User.current!!.coins == 100 }

        // A call costs 100 coins and calls the viewed profile; then nothing is left for another.
        fun call() {
            activity.binding.audioCall.performClick()
            shadowOf(activity.mainLooper).idle()
            val call = activity.supportFragmentManager.findFragmentByTag("call") as ShowCallDialog
            TestServer.await { call.appOptions != null }
            call.binding.buy.performClick()
            shadowOf(activity.mainLooper).idle()
        }
        call()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it and
        // check its class.
        TestServer.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AudioCallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(profile.name, AudioCallActivity.profile!!.name)
        // One call takes the remaining 100 coins. The second call then finds a balance of 0, shows
        // the not_enough_coin toast and opens BuyCoinDialog.
        assertEquals(0, User.current!!.coins)
        call()
        assertEquals(app.getString(R.string.not_enough_coin), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.findFragmentByTag("coin") is BuyCoinDialog)
    }

    @Test
    fun blockAndUnblockThroughTheMenu() {
        val profile = otherProfile()
        val activity = open()
        fun choose(title: Int) {
            activity.binding.menuIcon.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The item is chosen by its title string rather than by position, and the shadow's
            // listener is called directly instead of tapping a view.
            val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }
                .first { it.title == app.getString(title) }
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        }
        choose(R.string.block)
        TestServer.await { User.current!!.blockedUsers!!.contains(profile._id) }
        choose(R.string.remove_barriers)
        // The comparison with false also fails while blockedUsers is null, so the wait ends only
        // when the list exists and lacks the id.
        TestServer.await { User.current!!.blockedUsers?.contains(profile._id) == false }
    }
}
