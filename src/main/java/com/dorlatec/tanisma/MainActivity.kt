/*
 * Hosts the app's four main pages in a ViewPager tied to a bottom bar, and connects them to the
 * message service, push subscription and image picking. onCreate builds the fragments before
 * setupViewPager and the BottomBarController, because both read those lateinit fields. New-message
 * events from MessageService.instance flow through listenSocket to refresh the message list and
 * set the badge. checkService restarts the service and re-attaches the listener until it reports
 * connected. The companion imageFor value is shared state that decides which fragment gets a
 * picked image and whether permission results reach the profile page.
 */
package com.dorlatec.tanisma

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.dorlatec.tanisma.databinding.ActivityMainBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.service.MessageService
import com.dorlatec.tanisma.tools.BottomBarController
import com.dorlatec.tanisma.tools.ImageSelectHelper
import com.dorlatec.tanisma.tools.ViewPagerAdapter
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.main.HomeFragment
import com.dorlatec.tanisma.ui.main.MatchFragment
import com.dorlatec.tanisma.ui.main.MessageListFragment
import com.dorlatec.tanisma.ui.main.MyProfileFragment
import com.dorlatec.tanisma.ui.main.message.MessageFragment
import com.onesignal.OSSubscriptionObserver
import com.onesignal.OSSubscriptionStateChanges
import com.onesignal.OneSignal

/**
 * Also observes push subscription changes so that a new device userId is sent to the profile as
 * soon as one appears.
 */
class MainActivity : LoadingActivity(), OSSubscriptionObserver {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Routes a picked image by the shared imageFor flag: 1 goes to chat, 2, 3 and any other
        // value go to the profile. Only the cropped uri and its path are forwarded, not the source.
        imageSelectHelper = ImageSelectHelper(this) { _, uri, path ->
            when {
                imageFor == 1 -> { //For chat
                    if (MessageFragment.forMatch) {
                        matchFragment.onImage(uri, path)
                    } else {
                        messageListFragment.onImage(uri, path)
                        imageFor = 0
                    }
                }
                imageFor == 2 -> {
                    myProfileFragment.onImage(uri, path)
                    imageFor = 0
                }
                imageFor == 3 -> {
                    myProfileFragment.onImage(uri, path)
                    imageFor = 0
                }
                else -> {
                    myProfileFragment.onImage(uri, path)
                }

            }
        }

        // The fragments must exist before setupViewPager runs, since it puts these instances into
        // the adapter list in page order: home 0, match 1, message list 2, profile 3.
        matchFragment = MatchFragment()
        homeFragment = HomeFragment()
        messageListFragment = MessageListFragment()
        myProfileFragment = MyProfileFragment()
        setupViewPager()
        // The icon arrays follow the same page order as the adapter list (home, match, chat,
        // profile).
        bottomBarController = BottomBarController(
            this,
            binding.viewPager,
            unselectedIcons = arrayOf(
                R.drawable.ic_bottom_home_unselected,
                R.drawable.ic_bottom_match_unselected,
                R.drawable.ic_bottom_chat_unselected,
                R.drawable.ic_bottom_profile_unselected
            ),
            selectedIcons = arrayOf(
                R.drawable.ic_bottom_home_selected,
                R.drawable.ic_bottom_match_selected,
                R.drawable.ic_bottom_chat_selected,
                R.drawable.ic_bottom_profile_selected
            ),
            arrayOf(
                binding.menuItem1,
                binding.menuItem0,
                binding.menuItem2,
                binding.menuItem13
            ),
            arrayOf(
                binding.l1,
                binding.l0,
                binding.l2,
                binding.l3
            ), binding.badge
        )
        bottomBarController.setup()

        // The message service is started here for the signed-in user; its listener is attached
        // once the instance is running.
        startService(Intent(this, MessageService::class.java))
        // If MessageService.instance is still null after this one-second wait, the safe call
        // attaches nothing, and the checkService call in onResume attaches the listener later.
        delay(1000) { listenSocket() }

        OneSignal.addSubscriptionObserver(this)
        // After six seconds the token is sent with a null id, so sendToken falls back to
        // OneSignal's current device userId.
        Handler().postDelayed(Runnable {
            sendToken(null)

        }, 6000)
        val user = User.current
        // Refreshes the current user's data only when User.current is set; the result callback is
        // empty.
        user?.update(this) {

        }
    }

    lateinit var binding: ActivityMainBinding
    lateinit var homeFragment: HomeFragment
    lateinit var matchFragment: MatchFragment
    lateinit var messageListFragment: MessageListFragment
    lateinit var myProfileFragment: MyProfileFragment
    lateinit var bottomBarController: BottomBarController

    override fun onResume() {
        super.onResume()
        // Coming back to the activity clears the badge, and checkService then makes sure the
        // new-message listener is attached.
        bottomBarController.setBadge(0)
        checkService()
    }

    /**
     * Retries until connected. When an instance exists but is not connected, it restarts the
     * service, waits 5 seconds, starts the socket and re-attaches the listener, then checks again
     * 2 seconds later, so each round takes about 7 seconds. A null instance takes the else branch,
     * where listenSocket attaches nothing.
     */
    fun checkService() {
        val service = MessageService.instance
        if (service != null && !service.connected) {
            Log.e("service", "service not connected " + 1)
            startService(Intent().setClass(this, MessageService::class.java))
            delay(5000) {
                MessageService.instance?.startSocket()
                listenSocket()
                delay(2000) {
                    checkService()
                }
            }
        } else {
            Log.e("service", "service connected")
            listenSocket()
        }
    }

    fun listenSocket() {
        // Each call replaces the previous listener, so repeated calls from checkService leave a
        // single listener. The body is posted with runOnUiThread because it touches fragments and
        // views.
        MessageService.instance?.newMessageListener = Listener {
            runOnUiThread {

                // Page 2 is the message list; a new message there needs no badge because the user
                // is already looking at it, but the list is refreshed either way.
                messageListFragment.refresh()
                if (binding.viewPager.currentItem != 2) {
                    bottomBarController.setBadge(1)
                }
            }
        }
    }

    fun setupViewPager() {
        val viewPager = binding.viewPager
        val fragments = listOf(
            homeFragment,
            matchFragment,
            messageListFragment,
            myProfileFragment
        )
        val pagerAdapter =
            ViewPagerAdapter(supportFragmentManager).apply {
                this.fragments = fragments
            }
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Each time a page is selected, its fragment's onResume is called directly. Home (0)
            // only updates the bar, and page 2 also clears the badge set by listenSocket.
            override fun onPageSelected(position: Int) {
                bottomBarController.select(position)
                if (position == 2) {
                    messageListFragment.onResume()
                    bottomBarController.setBadge(0)
                }
                if (position == 1) {
                    matchFragment.onResume()
                }
                if (position == 3) {
                    myProfileFragment.onResume()
                }

            }
        })
    }

    /**
     * Permissions are asked through the activity (LoadingActivity), so the answer comes here. My profile asks for its
     * pictures (imageFor 2 and 3) and opens the camera or the gallery on a grant.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For any other imageFor value, including 1 for chat, the result stops after the
        // superclass has handled it.
        if (imageFor == 2 || imageFor == 3) {
            myProfileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onOSSubscriptionChanged(stateChanges: OSSubscriptionStateChanges?) {
        // Changes without a new userId send nothing.
        if (stateChanges?.to?.userId != null) {
            sendToken(stateChanges?.to?.userId)
        }
    }

    /**
     * A given id takes priority; otherwise the device state's userId is used, and it stays null if
     * there is no device state. Only _id and ftoken are set on the new Profile. When no user is
     * signed in, _id is null.
     */
    private fun sendToken(id: String?) {
        val device = OneSignal.getDeviceState()
        var token = id
        if (token == null) {
            token = device?.userId
        }

        val authViewModel = AuthViewModel()
        val profile = Profile()
        profile._id = User.current?._id
        profile.ftoken = token
        authViewModel.updateProfile(profile) {

        }
    }

    lateinit var imageSelectHelper: ImageSelectHelper

    companion object {
        /**
         * Static, so it is shared across screens and outlives any single fragment. 1 means chat, 2
         * and 3 mean profile. The image callback resets it to 0 except on the match-chat path and
         * the default branch.
         */
        var imageFor = 0
    }
}
