/*
 * Tests the match page. In the first test every other user but one is blocked, so the random
 * search must pick that one. The test checks the shown name, the search and like animations, and
 * that the chat button starts MessageActivity marked as a match. The second test closes the
 * activity mid-search and advances time, expecting nothing to fail once the search's pending step
 * runs out.
 */
package com.dorlatec.tanisma.ui.main

import android.os.Looper
import android.view.View
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.ui.main.MainTestUsers.register
import com.dorlatec.tanisma.ui.main.MainTestUsers.signIn
import com.dorlatec.tanisma.ui.main.message.MessageActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MatchFragmentTest {
    @Test
    fun showsAnUnblockedProfileAndOpensAMatchChat() {
        val me = register("Eşleşen")
        // nanoTime keeps the candidate's name unique on the shared server.
        val other = register("Aday${System.nanoTime()}", 1, 28)
        signIn(me)
        // Every other user but one is blocked, so the random pick can only be that one.
        val blocked = MainTestUsers.profiles().mapNotNull { it._id }.filter { it != other._id }
        MainTestUsers.update(Profile().apply { _id = me._id; blockedUsers = ArrayList(blocked) })
        // Signing in again with the server's profile loads the blocked list into the current user
        // before the page opens.
        signIn(MainTestUsers.me().apply { token = me.token })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val match = activity.matchFragment
        match.binding!!.beforeMatch.matchBtn.performClick()
        // Three seconds of fake time lets the search's delayed step run before the pick is
        // awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        TestServer.await { match.selectedProfile != null }
        assertEquals(other._id, match.selectedProfile!!._id)
        assertEquals(other.name, match.binding!!.userName.text.toString())
        TestServer.await { match.binding!!.bubbleLottie.progress > 0f } // the search's animation runs

        // A like shows the heart's animation, hidden when it ends.
        val heart = match.binding!!.lottieAnimationView
        match.binding!!.matchLike.performClick()
        assertEquals(View.VISIBLE, heart.visibility)
        // Each poll moves fake time on by 100 ms inside the condition, so the animation can reach
        // its end and hide the view.
        TestServer.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); heart.visibility == View.GONE }

        match.binding!!.matchChat.performClick()
        // The next started activity is only recorded, not launched, so MessageActivity's static
        // fields are checked instead of its screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, next.component!!.className)
        assertTrue(MessageActivity.forMatch)
        assertEquals(other._id, MessageActivity.profile!!._id)
        MessageActivity.forMatch = false // shared with later tests in this JVM
    }

    @Test
    fun closingTheScreenDuringTheSearchEndsIt() {
        signIn(register("Vazgeçen"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().matchFragment.binding!!.beforeMatch.matchBtn.performClick()
        // Tearing down through the controller runs the real pause, stop and destroy callbacks on
        // the page.
        controller.pause().stop().destroy()
        // The search's next step is dropped with the screen, so nothing runs on the closed page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The test passes if nothing throws while the remaining server work finishes.
        TestServer.settle()
    }
}
