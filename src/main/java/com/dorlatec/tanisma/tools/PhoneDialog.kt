/*
 * Shows a blocking dialog that cannot be dismissed by tapping outside or by cancelling, with text
 * taken from the companion `message` when one is set. The user either opens `UpdatePhoneActivity`
 * or closes the app's task through `finishAffinity`.
 */
package com.dorlatec.tanisma.tools

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.dorlatec.tanisma.databinding.PhoneDialogBinding
import com.dorlatec.tanisma.ui.auth.login.UpdatePhoneActivity

class PhoneDialog : DialogFragment() {
    lateinit var binding: PhoneDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneDialogBinding.inflate(inflater)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // `requestFeature` has to run before the window's content is set, which is why it sits
        // here in `onCreateView` and not later.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        if (message != null) binding.textView7.text = message

        binding.back.setOnClickListener {
            // Finishes this activity and the ones below it in the same task, since the dialog
            // offers no other way out.
            activity?.finishAffinity()
        }

        binding.buy.setOnClickListener {
            startActivity(Intent(requireContext(), UpdatePhoneActivity::class.java))
            dismiss()
        }

        return binding.root
    }

    companion object {
        /**
         * Static, so it must be assigned before showing, and this file never clears it, so a later
         * instance reuses the last text.
         */
        var message: String? = null
    }
}
