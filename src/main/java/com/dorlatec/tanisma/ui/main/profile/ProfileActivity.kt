/*
 * Shows another user's profile from the shared static ProfileActivity.profile. It fills in the
 * photo, the description, a hobby grid and a gallery grid, and wires buttons for chat, calls,
 * contact-detail dialogs and a block/report menu. Callers must set that static field before
 * starting the activity. The activity passes the same object on by writing it into static fields
 * of MessageActivity, GalleryActivity, the call activities and the dialogs before opening them.
 * Call buttons work only after the view model's options arrive. VIP users go through a
 * coin-charging call flow, while everyone else gets the premium dialog.
 */
package com.dorlatec.tanisma.ui.main.profile

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.hobby.HobbyAdapter
import com.dorlatec.tanisma.adapters.profile.GalleryAdapter
import com.dorlatec.tanisma.databinding.FragmentProfileBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.AppOptions
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.service.MessageService
import com.dorlatec.tanisma.tools.BlockHelper
import com.dorlatec.tanisma.tools.BuyCoinDialog
import com.dorlatec.tanisma.tools.ImageSelectHelper
import com.dorlatec.tanisma.tools.PremiumDialog
import com.dorlatec.tanisma.tools.ShowCallDialog
import com.dorlatec.tanisma.tools.ShowPhoneDialog
import com.dorlatec.tanisma.tools.alertSuccess
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.call.AudioCallActivity
import com.dorlatec.tanisma.ui.call.VoiceCallActivity
import com.dorlatec.tanisma.ui.main.HobbyItemDecoration
import com.dorlatec.tanisma.ui.main.message.MessageActivity
import com.dorlatec.tanisma.ui.main.message.MessageFragment
import com.squareup.picasso.Picasso
import java.io.IOException

class ProfileActivity : LoadingActivity() {
    lateinit var binding: FragmentProfileBinding
    /**
     * Takes picked images and new-message refreshes; every use goes through ?., so both are
     * skipped silently while this is null.
     */
    var messageFragment: MessageFragment? = null
    lateinit var imageSelectHelper: ImageSelectHelper
    /**
     * Holds at most one player: playNote releases the previous one before making a new one, and
     * onDestroy releases whatever is left.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Stays null until the getOptions callback runs; until then the call cost falls back to 1
     * coin.
     */
    var appOptions: AppOptions? = null
    var viewModel: AuthViewModel? = null

    companion object {
        /**
         * Static input shared across screens; each launch reads whatever was stored last, so it
         * must be set before the activity starts.
         */
        var profile: Profile? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = AuthViewModel()
        // setup must run before any request, because getOptions and updateProfile are called on
        // this same instance later.
        viewModel?.setup(this)

        // Only the uri and path of the picked image are passed on; the first callback argument is
        // ignored.
        imageSelectHelper = ImageSelectHelper(this) { _, uri, path ->
            messageFragment?.onImage(uri, path)
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.sendKiss.setOnClickListener {
            // A tap while the animation is running resumes it instead of starting it over; a tap
            // while idle makes the view visible and plays it once.
            if (!binding.lottieAnimationView.isAnimating) {
                binding.lottieAnimationView.visibility = View.VISIBLE
                binding.lottieAnimationView.repeatCount = 0

                // Plays at double speed, so the overlay clears sooner.
                binding.lottieAnimationView.speed = 2f

                binding.lottieAnimationView.playAnimation()
                // One listener at a time, however often the kiss is sent.
                binding.lottieAnimationView.removeAllAnimatorListeners()
                binding?.lottieAnimationView?.addAnimatorListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Hides the overlay when playback ends; the next tap sets it back to
                        // VISIBLE before playing.
                        binding?.lottieAnimationView?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            } else {
                binding.lottieAnimationView.resumeAnimation()
            }
        }
        Picasso.get().load(profile?.pp).into(binding.imageView)
        binding.desc.text = profile?.desc
        // Only a null description gets the placeholder text; an empty string is shown as it is.
        if (profile?.desc == null) {
            binding.desc.text = getString(R.string.no_nformation_was_entered)
        }
        binding.sendChat.setOnClickListener {
            // Clears the old MessageActivity statics and then points them at this profile;
            // forMatch false opens the chat as a normal conversation.
            MessageActivity.profile = null
            MessageActivity.messageDialog = null
            MessageActivity.profile = profile
            MessageActivity.forMatch = false
            startActivity(Intent(this, MessageActivity::class.java))
        }
        binding.menuIcon.setOnClickListener {
            openOptions()
        }
        initHobbies()
        initGallery()

        // Both call listeners are set inside this callback, so taps on the call buttons do nothing
        // until the options have loaded.
        viewModel?.getOptions {
            appOptions = it
            binding.voiceCall.setOnClickListener {
                vipOrCallVideo()
            }
            binding.audioCall.setOnClickListener {
                vipOrCallAudio()
            }
        }

        setupInstagram()

    }

    fun vipOrCallVideo() {
        // A null current user counts as non-VIP, because null == true is false.
        if (User.current?.isVip() == true) {
            takeCoinAndVideo()
        } else {
            showVip()
        }
    }

    fun vipOrCallAudio() {
        if (User.current?.isVip() == true) {
            takeCoinAndAudio()
        } else {
            showVip()
        }
    }

    fun showVip() {
        PremiumDialog().show(supportFragmentManager, "vip")
    }


    fun takeCoinAndVideo() {
        // ShowCallDialog reads the callee from its static profile field. The listener gets null
        // when the coin check fails, and then offers the buy-coin dialog.
        val dialog = ShowCallDialog()
        ShowCallDialog.profile = profile
        dialog.listener = {
            if (it == null) {
                Toast.makeText(this, getString(R.string.not_enough_coin), Toast.LENGTH_SHORT).show()
                BuyCoinDialog().show(this.supportFragmentManager, "coin")
            } else {
                // Example: 5 coins and a callCoin of 3 passes, and 2 coins are saved; 2 coins
                // against 3 only shows the toast. A missing coin count counts as 0.
                val coin = User.current?.profile()?.coins ?: 0
                val needCoin = appOptions?.callCoin ?: 1
                if (coin < needCoin) {
                    Toast.makeText(this, getString(R.string.not_enough_coin), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    showLoading()
                    // A fresh Profile carrying only the id and the new coin count is sent as the
                    // update. The local user is refreshed before the loading overlay goes away and
                    // the call screen opens.
                    val profile = Profile()
                    profile._id = User.current?.profile()?._id
                    // If the current coin count is null, minus is skipped and coins stays null.
                    profile.coins = User.current?.profile()?.coins?.minus(appOptions?.callCoin ?: 1)
                    viewModel?.updateProfile(profile) {
                        User.current?.update(this) {
                            hideLoading()
                            VoiceCallActivity.profile = ProfileActivity.profile
                            startActivity(Intent(this, VoiceCallActivity::class.java))
                        }
                    }

                }
            }
        }
        dialog.show(supportFragmentManager, "call")
    }

    fun takeCoinAndAudio() {
        // Same coin check and charge as takeCoinAndVideo; only the activity that is opened
        // differs.
        val dialog = ShowCallDialog()
        ShowCallDialog.profile = profile
        dialog.listener = {
            if (it == null) {
                Toast.makeText(this, getString(R.string.not_enough_coin), Toast.LENGTH_SHORT).show()
                BuyCoinDialog().show(this.supportFragmentManager, "coin")
            } else {
                val coin = User.current?.profile()?.coins ?: 0
                val needCoin = appOptions?.callCoin ?: 1
                if (coin < needCoin) {
                    Toast.makeText(this, getString(R.string.not_enough_coin), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    showLoading()
                    val profile = Profile()
                    profile._id = User.current?.profile()?._id
                    profile.coins = User.current?.profile()?.coins?.minus(appOptions?.callCoin ?: 1)
                    viewModel?.updateProfile(profile) {
                        User.current?.update(this) {
                            hideLoading()
                            AudioCallActivity.profile = ProfileActivity.profile
                            startActivity(Intent(this, AudioCallActivity::class.java))
                        }
                    }

                }
            }
        }
        dialog.show(supportFragmentManager, "call")
    }

    fun setupInstagram() {
        // VIP status is read once, here in onCreate; if it changes while the screen is open, the
        // listeners are not rebuilt.
        val user = User.current
        if (user?.isVip() == true) {
            // Only VIP users get the "click to see" labels; for others the layout text stays as it
            // is.
            binding.showPhone.text = getString(R.string.click_to_see)
            binding.showIns.text = getString(R.string.click_to_see)
            binding.showInsLayout.setOnClickListener {
                openInstagram()
            }
            binding.showPhoneLayout.setOnClickListener {
                openPhone()
            }
            binding.showFacebookLayout.setOnClickListener {
                openFacebook()
            }
        } else {
            binding.showInsLayout.setOnClickListener {
                PremiumDialog().show(supportFragmentManager, "buyPremiumDialog")
            }
            binding.showPhoneLayout.setOnClickListener {
                PremiumDialog().show(supportFragmentManager, "buyPremiumDialog")
            }

            binding.showFacebookLayout.setOnClickListener {
                PremiumDialog().show(supportFragmentManager, "buyPremiumDialog")
            }
        }
    }

    fun openInstagram() {
        val dialog = ShowPhoneDialog()
        ShowPhoneDialog.profile = profile
        // type picks which contact detail the dialog shows: 1 here, 0 from openPhone, 2 from
        // openFacebook.
        dialog.type = 1
        dialog.show(supportFragmentManager, "showPhoneDialog")
    }

    fun openPhone() {
        val dialog = ShowPhoneDialog()
        ShowPhoneDialog.profile = profile
        dialog.type = 0
        dialog.show(supportFragmentManager, "showPhoneDialog")
    }

    fun openFacebook() {

        val dialog = ShowPhoneDialog()
        ShowPhoneDialog.profile = profile
        dialog.type = 2
        dialog.show(supportFragmentManager, "showPhoneDialog")
    }

    /**
     * Stops and releases any existing player, then builds a new one for the URL. prepare is
     * synchronous and blocks the calling thread until the source is ready. IOException from
     * setDataSource or prepare is passed to the caller.
     */
    @Throws(IOException::class)
    fun playNote(url: String) {

        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        }
        mediaPlayer = null
        mediaPlayer = MediaPlayer().apply {
            setDataSource(url)
        }
        mediaPlayer?.prepare()
        mediaPlayer?.start()
    }

    override fun onResume() {
        super.onResume()
        // Replaces the service's single listener on every resume, so new messages refresh the
        // message fragment while this screen is in front.
        MessageService.instance?.newMessageListener = Listener {
            messageFragment?.refresh()
        }
    }

    fun initHobbies() {
        val hobbyAdapter = HobbyAdapter()
        hobbyAdapter.canSelect = false
        // A null or empty hobby list hides the section, but the adapter is still attached with no
        // data.
        if (profile?.hobbies?.isNotEmpty() == true) {
            hobbyAdapter.data = profile?.hobbies!!
            binding.lyInterests.visibility = View.VISIBLE
        } else {
            binding.lyInterests.visibility = View.GONE
        }
        binding.rvInterests.adapter = hobbyAdapter
        // Two columns with a spacing of 4; the decoration is added on every call, so calling this
        // again would stack spacing.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvInterests.addItemDecoration(HobbyItemDecoration(4))
        binding.rvInterests.layoutManager = gridLayoutManager
    }

    fun initGallery() {
        val imagesTemp = arrayOf(
            R.mipmap.temp_pp_1,
            R.mipmap.temp_pp_2,
            R.mipmap.temp_pp_3,
            R.mipmap.temp_pp_4,
            R.mipmap.temp_pp_5,
            R.mipmap.temp_pp_6
        )
        val images = imagesTemp.toList()
        val galleryAdapter = GalleryAdapter()
        // The adapter gets the profile's image list as it is, which may be null.
        galleryAdapter.images = profile?.images
        binding.rvGallery.adapter = galleryAdapter
        binding.rvGallery.setHasFixedSize(true)
        // Empty or null images show the empty view and hide "show all"; otherwise it is the other
        // way round.
        if (profile?.images.isNullOrEmpty()) {
            binding.emptyViewGallery.visibility = View.VISIBLE
            binding.showAll.visibility = View.GONE
        } else {
            binding.emptyViewGallery.visibility = View.GONE
            binding.showAll.visibility = View.VISIBLE
        }
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvGallery.addItemDecoration(HobbyItemDecoration(12))
        binding.rvGallery.layoutManager = gridLayoutManager

        // listener opens the gallery without choosing an image; listener2 also records the tapped
        // image as the one to show first.
        galleryAdapter.listener = Listener {
            GalleryActivity.profile = profile
            startActivity(Intent(this, GalleryActivity::class.java))
        }
        galleryAdapter.listener2 = Listener {
            GalleryActivity.selectedImage = it
            GalleryActivity.profile = profile
            startActivity(Intent(this, GalleryActivity::class.java))
        }
        binding.showAll.setOnClickListener {
            // Guard needed because get(0) would throw on an empty list; with images present, the
            // gallery opens at the first one.
            if (profile?.images.isNullOrEmpty()) {
                return@setOnClickListener
            }
            GalleryActivity.selectedImage = profile?.images?.get(0)
            GalleryActivity.profile = profile
            startActivity(Intent(this, GalleryActivity::class.java))
        }
    }


    fun openOptions() {
        val menu = PopupMenu(this, binding.menuIcon)
        val menuList = menu.menu
        // Checks whether this profile's id is in the current user's block list; a null user or
        // list counts as not blocked.
        val isBlocked =
            User.current?.blockedUsers?.any { it == profile?._id }
                ?: false
        if (isBlocked) {
            menuList.add(getString(R.string.remove_barriers))
        } else {
            menuList.add(getString(R.string.block))
        }
        menuList.add(getString(R.string.report))
        menu.setOnMenuItemClickListener { item ->
            if (item.title == getString(R.string.block)) {
                blockUser()
            } else if (item.title == getString(R.string.remove_barriers)) {
                blockUser()
            } else if (item.title == getString(R.string.report)) {
                showLoading()
                // The report path keeps the loading overlay up for 1000 ms and then shows the
                // success alert.
                delay(1000) {
                    hideLoading()
                    alertSuccess(getString(R.string.profile_reported))
                }
            }
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    fun blockUser() {
        // Does nothing when no profile is set; the success alert appears only when BlockHelper
        // calls back.
        profile?.let {
            val blockHelper = BlockHelper(this)
            blockHelper.block(it) {
                alertSuccess(getString(R.string.user_blocked))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player so its resources are freed with the activity; the field is
        // then cleared.
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        }
        mediaPlayer = null
    }
}
