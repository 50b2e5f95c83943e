/*
 * Runs a random-match screen. A button shows a searching animation, and after a delay the view
 * model's profile list is fetched, filtered against the current user's blocked list, and one entry
 * is picked at random to show. The picked profile is kept in selectedProfile, which the profile,
 * chat and report buttons read. Other screens get that profile through static fields on
 * ProfileActivity and MessageActivity, set just before they are started.
 */
package com.dorlatec.tanisma.ui.main

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.FragmentMatchBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertSuccess
import com.dorlatec.tanisma.tools.setPp
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.login.LoginActivity
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.main.message.MessageActivity
import com.dorlatec.tanisma.ui.main.message.MessageFragment
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity

class MatchFragment : Fragment() {

    /**
     * Null until a search finds a profile, and null again after an empty result or once the view
     * or fragment is destroyed.
     */
    var selectedProfile: Profile? = null
    var messageFragment: MessageFragment? = null
    private var stopMatch = false
    // Runs the delayed search; its pending step is dropped with the view.
    private val handler = Handler()

    /**
     * Grows by one entry for each successful pick. Since picks are random, the same profile can be
     * added more than once.
     */
    var matchedProfiles = ArrayList<Profile>()

    /**
     * Set in onCreateView. The many !! uses below assume the view still exists.
     */
    var binding: FragmentMatchBinding? = null
    /**
     * Built directly rather than through a provider, so it needs setup with a context before
     * listProfiles is called.
     */
    var viewModel = AuthViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchBinding.inflate(inflater, container, false)
        viewModel.setup(requireContext())

        // Looked up in the host activity's layout, so this fragment only works inside an activity
        // that has this pager.
        val viewPager = requireActivity().findViewById<ViewPager>(R.id.view_pager)

        binding!!.back.setOnClickListener {
            // Steps the pager back one page without animation. On the first page it closes the
            // activity instead.
            if (viewPager.currentItem != 0) {
                viewPager.setCurrentItem(viewPager.currentItem - 1, false)
            } else {
                requireActivity().finish()
            }
        }

        // The start button and the close button both start a new search.
        binding?.beforeMatch?.matchBtn?.setOnClickListener {
            sleepForSeconds()
        }
        binding?.matchClose?.setOnClickListener {
            sleepForSeconds()
        }

        binding?.matchLike?.setOnClickListener {
            // A tap during playback resumes the animation rather than restarting it. Otherwise it
            // plays once at double speed and hides itself when it ends.
            if (!binding!!.lottieAnimationView.isAnimating) {
                binding?.lottieAnimationView?.visibility = View.VISIBLE
                binding?.lottieAnimationView?.repeatCount = 0
                binding?.lottieAnimationView?.speed = 2f
                binding?.lottieAnimationView?.playAnimation()

                // One listener at a time, however often like is tapped.
                binding?.lottieAnimationView?.removeAllAnimatorListeners()
                binding?.lottieAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding?.lottieAnimationView?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            } else {
                binding?.lottieAnimationView?.resumeAnimation()
            }
        }


        binding?.matchProfile?.setOnClickListener {
            // Hands the selected profile, possibly null, to the next screen through a static
            // field.
            ProfileActivity.profile = selectedProfile
            startActivity(Intent(context, ProfileActivity::class.java))
        }

        binding?.matchChat?.setOnClickListener {
            showNewMessage()
        }
        binding?.textView14?.setOnClickListener {
            // Shows the confirmation only when a profile is on screen.
            if (selectedProfile != null) {
                requireActivity().alertSuccess("Kullanıcı rapor edildi.")
            }
        }

        return binding?.root
    }

    // Shows the searching screen and looks for a profile after a short delay
    private fun sleepForSeconds() {
        binding?.matchConstraintLayout?.visibility = View.GONE
        binding?.beforeMatch?.root?.visibility = View.VISIBLE
        binding!!.beforeMatch.matchLogo.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.zoom
            )
        )
        binding!!.beforeMatch.matchSearch.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.slide
            )
        )
        binding?.beforeMatch?.matchSearch?.visibility = View.VISIBLE
        binding?.beforeMatch?.matchBtn?.visibility = View.GONE

        // The match layout becomes visible again right away, while findProfile runs 3000 ms later.
        // Repeated taps post extra searches.
        if (!stopMatch) {
            binding?.matchConstraintLayout?.visibility = View.VISIBLE
            handler.postDelayed({
                findProfile()
            }, 3000)
        }
    }

    fun onImage(uri: Uri?, path: String?) {
        messageFragment?.onImage(uri, path)
    }

    fun showNewMessage() {
        // Clears any earlier dialog and marks the chat as coming from a match before opening it.
        MessageActivity.messageDialog = null
        MessageActivity.profile = selectedProfile
        MessageActivity.forMatch = true
        startActivity(Intent(requireContext(), MessageActivity::class.java))
    }


    private fun findProfile() {
        if (!stopMatch) {
            binding?.beforeMatch?.root?.visibility = View.GONE
            binding?.bubbleLottie?.visibility = View.VISIBLE
            if (!binding!!.bubbleLottie.isAnimating) {
                binding?.bubbleLottie?.repeatCount = 0
                binding?.bubbleLottie?.playAnimation()
            } else {
                binding?.bubbleLottie?.resumeAnimation()
            }

            viewModel.listProfiles({
                // Keeps a profile only if the current user has a blockedUsers list that lacks its
                // _id. When the user, profile or list is null, the ?: false drops every entry. For
                // example, blocked [a] with results [a, b] leaves [b].
                val list = it?.filter { profile ->
                    User.current?.profile()?.blockedUsers?.let { blockedUsers ->
                        !blockedUsers.contains(profile._id)
                    } ?: false

                }

                // On an empty or null result only selectedProfile is cleared. The views keep the
                // profile they showed before.
                if ((list?.size ?: 0) > 0) {
                    val profile = list?.random()
                    showProfile(profile)
                    selectedProfile = profile
                    matchedProfiles.add(profile!!)
                } else {
                    selectedProfile = null
                }

            }, {
                // On failure the message is shown, or an empty string if there is none, and the
                // login screen is opened after delay(1000).
                requireActivity().alertError(it ?: "")
                delay(1000) {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
            })
        }
    }

    fun showProfile(profile: Profile?) {
        binding?.img?.setPp(User.current?.profile())
        // The left image shows the current user's picture and the right one shows the match's
        // picture.
        Glide.with(requireContext()).load(profile?.pp).into(binding?.img2!!)
        binding?.userName?.text = profile?.name
        binding?.userAge?.text = profile?.age?.toString()
        binding?.userCity?.text = profile?.city
        // The city row is hidden when the city is null or empty.
        if (profile?.city != null && profile.city != "") {
            binding?.userCity?.visibility = View.VISIBLE
        } else {
            binding?.userCity?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedProfile = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending findProfile so it cannot touch views that are gone.
        handler.removeCallbacksAndMessages(null)
        selectedProfile = null
    }

    fun refresh() {
        // Does nothing unless messageFragment has been assigned from outside.
        messageFragment?.refresh()
    }
}
