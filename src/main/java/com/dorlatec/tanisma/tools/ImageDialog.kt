/*
 * Shows the string held in the companion's image inside a dialog, loaded with Picasso into
 * binding.img, with a back button that closes it. The value is shared by every instance and stays
 * set after the dialog closes. When it is null, the image view is left empty.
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
import com.dorlatec.tanisma.databinding.ImageDialogBinding
import com.squareup.picasso.Picasso

class ImageDialog : DialogFragment() {

    lateinit var binding: ImageDialogBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = ImageDialogBinding.inflate(inflater)

        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.back.setOnClickListener {
            dismiss()
        }

        image?.let {
            Picasso.get().load(it).into(binding.img);
        }


        return binding.root
    }

    companion object {
        var image: String? = null
    }

}
