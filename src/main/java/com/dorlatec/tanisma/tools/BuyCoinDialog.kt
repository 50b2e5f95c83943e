/*
 * Shows a dialog whose back button closes it and whose buy button opens BuyTokenActivity and then
 * closes it. Text put in the companion's message before showing replaces textView7. That value is
 * shared by all instances and is never cleared, so it carries over to later dialogs.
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
import com.dorlatec.tanisma.databinding.DialogBuyCoinBinding
import com.dorlatec.tanisma.ui.main.message.BuyTokenActivity

class BuyCoinDialog : DialogFragment() {

    lateinit var binding: DialogBuyCoinBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = DialogBuyCoinBinding.inflate(inflater)

        // requestFeature must run before content is added to the window, so the transparent,
        // untitled window is set up here before the view is returned.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        message?.let {
            binding.textView7.text = it;
        }

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.buy.setOnClickListener {
            val intent = Intent(requireContext(), BuyTokenActivity::class.java);
            startActivity(intent)
            dismiss()
        }



        return binding.root
    }

    companion object {
        var message: String? = null;
    }




}
