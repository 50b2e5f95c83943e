/*
 * Shows a dialog that sells one contact field of a profile. type picks the animation and, after
 * payment, which field is revealed. Every type is priced by instagramCoin from the app options
 * loaded on creation. buy checks the user's coins, then sends a profile update with the reduced
 * balance and refreshes the current user. Only after that chain finishes is the chosen field of
 * the companion profile written into showIns. Tapping showIns then copies its text to the
 * clipboard. Both type and profile must be set before the view is created and before buy runs.
 */
package com.dorlatec.tanisma.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.ShowPhoneDialogBinding
import com.dorlatec.tanisma.model.AppOptions
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.ui.auth.AuthViewModel

class ShowPhoneDialog : DialogFragment() {

    lateinit var binding: ShowPhoneDialogBinding
    var viewModel = AuthViewModel()
    var listener: ((Profile?) -> Unit)? = null
    /**
     * 0 means phone, 1 means Instagram, and any other value, including null, means Facebook. The
     * same mapping is used in onCreateView and in buy.
     */
    var type: Int? = null
    var appOptions: AppOptions? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShowPhoneDialogBinding.inflate(inflater)
        viewModel.setup(requireActivity())
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        when(type) {
            0 -> {
                binding.lottie.setAnimation(R.raw.phone1)
                binding.lottie.playAnimation()
            }
            1 -> {
                binding.lottie.setAnimation(R.raw.instragram2)
                binding.lottie.playAnimation()
            }
            else -> {
                binding.lottie.setAnimation(R.raw.facebook)
                binding.lottie.playAnimation()
            }
        }

        binding.back.setOnClickListener {
            dismiss()
        }
        binding.buy.setOnClickListener {
            buy()
        }
        // Hidden until a purchase completes; buy fills it in and makes it visible.
        binding.showIns.visibility = View.GONE

        binding.progressBar.visibility = View.VISIBLE

        // Until this callback sets appOptions, buy uses a price of 1. A missing instagramCoin also
        // falls back to 1 in both places.
        viewModel.getOptions {
            appOptions = it
            binding.progressBar.visibility = View.GONE
            if (it?.instagramCoin != null)
                binding.textView6.text = "${getString(R.string.for_this)} ${it.instagramCoin} ${getString(R.string.for_this_2)}"
            else binding.textView6.text = "${getString(R.string.for_this)} 1 ${getString(R.string.for_this_2)}"

        }

        // Copies whatever showIns holds, which may be the not-defined text when the field was
        // missing.
        binding.showIns.setOnClickListener {
            val text = binding.showIns.text.toString()
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), "Kopyalandı", Toast.LENGTH_SHORT).show()
        }

        return binding.root
    }

    fun buy() {
        val myCoins = User.current?.profile()?.coins ?: 0
        // A missing balance counts as 0, so against the default price of 1 the user only sees the
        // toast and no coins are taken.
        if (myCoins < (appOptions?.instagramCoin ?: 1)) {
           Toast.makeText(requireActivity(), getString(R.string.not_enough_coin), Toast.LENGTH_SHORT).show()
        } else {
            binding.progressBar.visibility = View.VISIBLE
            val activity = requireActivity()
            // The update carries just the id and the new balance, e.g. 10 coins with instagramCoin
            // 4 sends coins 6.
            viewModel.updateProfile(Profile().apply {
                _id = User.current?.profile()?._id
                coins = User.current?.profile()?.coins?.minus((appOptions?.instagramCoin ?: 1))
            }) {
                // The current user is refreshed only after the update callback fires. The field is
                // revealed only after that refresh.
                User.current?.update(activity) {
                    // A dialog dismissed meanwhile has nothing left to show.
                    if (!isAdded) return@update
                    binding.progressBar.visibility = View.GONE
                    // Reads from the companion profile, not the current user. A null field shows
                    // the not-defined text.
                    when(type) {
                        0 -> {
                            binding.showIns.visibility = View.VISIBLE
                            binding.showIns.text = profile?.phone ?: getString(R.string.not_defined)
                            binding.textView6.text = getString(R.string.click_for_copy)
                        }
                        1 -> {
                            binding.showIns.visibility = View.VISIBLE
                            binding.showIns.text = profile?.instagram ?: getString(R.string.not_defined)
                            binding.textView6.text = getString(R.string.click_for_copy)
                        }
                        else -> {
                            binding.showIns.visibility = View.VISIBLE
                            binding.showIns.text = profile?.facebook ?: getString(R.string.not_defined)
                            binding.textView6.text = getString(R.string.click_for_copy)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance. buy reads it only after the purchase chain completes, so it
         * must still hold the intended profile at that point.
         */
        var profile: Profile? = null
    }
}
