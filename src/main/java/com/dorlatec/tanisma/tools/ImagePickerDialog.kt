/*
 * Asks the user to choose an image source and reports the choice through listener: 0 for the
 * camera button and 1 for the galler button, each followed by closing the dialog. The back button
 * closes the dialog without calling the listener, so the caller gets no answer in that case.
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
import com.dorlatec.tanisma.databinding.ImagePickerDialogBinding
import com.dorlatec.tanisma.interfaces.Listener

class ImagePickerDialog : DialogFragment() {

    lateinit var binding: ImagePickerDialogBinding
    /**
     * If this is left null, taps still close the dialog but report nothing.
     */
    var listener: Listener<Int>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImagePickerDialogBinding.inflate(inflater);

        if (dialog != null && dialog?.getWindow() != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.camera.setOnClickListener {
            listener?.onDone(0)
            dismiss()
        }

        binding.galler.setOnClickListener {
            listener?.onDone(1)
            dismiss()

        }

        return binding.getRoot()
    }



}
