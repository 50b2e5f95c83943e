/*
 * Checks the home page's profile list against a shared test server. The first test registers four
 * users under a unique tag, blocks one, signs in again with the server's profile, and compares
 * only the tagged names, so users left by other tests do not matter. It then applies a gender and
 * age filter through the filter fragment and checks which gender is reported after clear. The
 * second test blocks every listed profile and expects the empty view.
 */
package com.dorlatec.tanisma.ui.main

import android.os.Looper
import android.view.View
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.adapters.profile.ProfileAdapter2
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.ui.main.MainTestUsers.register
import com.dorlatec.tanisma.ui.main.MainTestUsers.signIn
import com.dorlatec.tanisma.ui.main.filter.FilterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun listsOtherUsersLeavesOutBlockedAndFilters() {
        // nanoTime makes the tag unique per run, so startsWith(tag) leaves out names from earlier
        // runs on the same server.
        val tag = "home${System.nanoTime()}"
        val me = register("$tag-ben")
        // Gender 1 at 25 and gender 2 at 40; only the first falls inside the 20–30 range applied
        // below.
        val woman = register("$tag-kadin", 1, 25)
        val man = register("$tag-erkek", 2, 40)
        val blocked = register("$tag-engelli", 1, 26)
        signIn(me)
        MainTestUsers.update(Profile().apply { _id = me._id; blockedUsers = arrayListOf(blocked._id!!) })
        // Signing in with the server's current profile puts the blocked list on the current user;
        // the registration token is copied over so requests stay authorised.
        signIn(MainTestUsers.me().apply { token = me.token })

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().homeFragment
        fun mine() = (home.binding!!.recyclerView.adapter as ProfileAdapter2).data!!
            .mapNotNull { it.name }.filter { it.startsWith(tag) }.sorted()
        TestServer.await { mine().isNotEmpty() }
        // Sorted by name, "$tag-erkek" comes before "$tag-kadin"; the signed-in user and the
        // blocked one are absent.
        assertEquals(listOf(man.name, woman.name), mine())

        home.binding!!.topFilter.performClick()
        // Idling runs the transaction that adds the filter fragment, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val filter = home.childFragmentManager.findFragmentByTag("filterFragment") as FilterFragment
        filter.binding!!.woman.performClick()
        filter.binding!!.ageSeekbar.setCurrentMinValue(20)
        filter.binding!!.ageSeekbar.setCurrentMaxValue(30)
        filter.binding!!.filter.performClick()
        // Gender 1 and ages 20–30 leave only the 25-year-old; the blocked user, at 26, would also
        // pass but stays excluded.
        assertEquals(listOf(woman.name), mine())

        // Clear reports gender 1, and a filter right after it reports the same, not the man picked before.
        home.binding!!.topFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = home.childFragmentManager.findFragmentByTag("filterFragment") as FilterFragment
        again.binding!!.man.performClick()
        again.binding!!.clear.performClick()
        again.binding!!.filter.performClick()
        assertEquals(1, home.gender)
    }

    @Test
    fun showsTheEmptyViewWhenNoProfilePasses() {
        val me = register("Yalnız")
        signIn(me)
        val everyone = MainTestUsers.profiles().mapNotNull { it._id }
        // Blocking every listed id leaves nothing for the home page to show.
        MainTestUsers.update(Profile().apply { _id = me._id; blockedUsers = ArrayList(everyone) })
        signIn(MainTestUsers.me().apply { token = me.token })

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().homeFragment
        // The wait is on the fragment's list, which the test expects to be non-empty while the
        // empty view shows, so it marks the end of the load rather than what is displayed.
        TestServer.await { home.list.isNotEmpty() }
        assertEquals(View.VISIBLE, home.binding!!.emptyView.visibility)
        assertEquals(View.VISIBLE, home.binding!!.root.visibility)
    }
}
