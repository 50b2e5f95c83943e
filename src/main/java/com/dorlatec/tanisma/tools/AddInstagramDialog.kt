/*
 * Shows a dialog for editing the current user's Instagram field and saving it. onCreateView fills
 * the text field from User.current's profile, sets a transparent title-less window and wires the
 * buttons. updateInstagram posts a Profile holding only the id and the new value. On a non-null
 * reply it reloads User.current, then notifies listener. Both outcomes hide the loading overlay
 * and dismiss.
 */
package com.dorlatec.tanisma.tools

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dorlatec.tanisma.databinding.DialogAddInstagramBinding
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity

class AddInstagramDialog : DialogFragment() {
    lateinit var binding: DialogAddInstagramBinding
    var viewModel = AuthViewModel()
    var listener: ((profile: Profile?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        binding = DialogAddInstagramBinding.inflate(inflater)
        viewModel.setup(requireActivity())
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // This feature request only takes effect before the window gets its content, which
                // happens after this method returns the view.
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }

        }
        binding.back.setOnClickListener {
            dismiss();
        }
        binding.buy.setOnClickListener {
            updateInstagram()
        }
        // The field starts from the stored value, so pressing save unchanged resends that same
        // value.
        binding.textView7.setText(User.current?.profile()?.instagram)

        return binding.root
    }

    fun updateInstagram() {


        // The loading overlay only shows inside a LoadingActivity. The host is kept here, so the
        // callbacks below still reach it after the dialog is dismissed.
        val activity = requireActivity()
        if (activity is LoadingActivity) {
            activity.showLoading()
        }

        // A fresh Profile is used so that the update carries nothing except _id and instagram.
        var profile = Profile()
        profile._id = User.current?.profile()?._id
        profile.instagram = binding.textView7.text.toString()
        viewModel.updateProfile(profile) {
            // The stored user is reloaded before listener runs, so code in listener that reads
            // User.current sees the saved value.
            if (it != null) {
                User.current?.update(activity) {
                    // The object passed is the request, not the server's reply; its other fields
                    // are unset.
                    listener?.invoke(profile)
                    (activity as? LoadingActivity)?.hideLoading()
                    dismiss()
                }
            } else {
                (activity as? LoadingActivity)?.hideLoading()
                dismiss()
            }

        }
    }

    companion object {
        var message: String? = null
    }

}
