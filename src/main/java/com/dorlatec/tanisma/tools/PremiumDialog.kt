/*
 * Shows a cancelable dialog that offers premium, where buying opens `BuyPremiumActivity` and
 * either button dismisses it. The text comes from the `pr_desc` string resource, and the window is
 * made transparent and untitled before its content is set.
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

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.DialogPremiumBinding
import com.dorlatec.tanisma.ui.main.message.BuyPremiumActivity

class PremiumDialog : DialogFragment() {
    lateinit var binding: DialogPremiumBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPremiumBinding.inflate(inflater)
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // This replaces any value put on the companion before showing, so the check below always
        // passes and the resource text is what appears.
        message = getString(R.string.pr_desc)
        if (message != null) binding.vipDesc.text = message


        binding.back.setOnClickListener {
            dismiss()
        }

        binding.buy.setOnClickListener {
            startActivity(Intent(requireContext(), BuyPremiumActivity::class.java))
            dismiss()
        }

        return binding.root
    }

    companion object {
        var message: String? = null
    }
}
