/*
 * Shows a full-screen bottom sheet where the user picks an age range on a seek bar and a gender,
 * and reports the choice as a FilterResult to the listener. On view creation it restores the seek
 * bar and the highlighted gender from the companion values when they are set. The instance gender
 * field holds the current choice and is what Filter reports. Filter sends the range and closes the
 * sheet, while Clear resets the range and companion values and stays open. unSelect and select
 * only restyle the two gender buttons and need binding set first.
 */
package com.dorlatec.tanisma.ui.main.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.FragmentFilterListDialogBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.FilterResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, and unSelect and select force-unwrap it, so they throw if called
     * before the view exists.
     */
    var binding:FragmentFilterListDialogBinding? = null
    var listener:Listener<FilterResult>? = null
    // 1 = woman, 2 = man
    var gender:Int = 1
    // Last applied filter values, shared across instances
    companion object{
        var minAge:Int? = null
        var maxAge:Int? = null
        var gender:Int? = null
    }
    // The style must be set before the dialog is created, which happens before onCreateView.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterListDialogBinding.inflate(inflater)

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The inner design_bottom_sheet container is found only once the dialog is shown, so its
        // background is cleared in the show listener rather than here.
        dialog?.apply {
            setOnShowListener {
                val bottomSheetInternal =
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheetInternal?.setBackgroundResource(android.R.color.transparent)
            }
        }

        val woman = binding?.woman!!
        val man = binding?.man!!
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        woman.setOnClickListener {
            gender = 1
            unSelect()
            select(it as TextView)
        }
        man.setOnClickListener {
            gender = 2
            unSelect()
            select(it as TextView)
        }
        if (minAge != null) {
            binding?.ageSeekbar?.setCurrentMinValue(minAge!!)
        }
        if (maxAge != null) {
            binding?.ageSeekbar?.setCurrentMaxValue(maxAge!!)
        }
        // Example: companion gender 2 sets the field to 2 and highlights man; any value other than
        // 1 or 2 keeps that value but highlights neither button.
        if (FilterFragment.gender != null) {
            gender = FilterFragment.gender ?: 1
            unSelect()
            if (gender == 1) {
                unSelect()
                select(binding?.woman!!)
            } else if (gender == 2) {
                unSelect()
                select(binding?.man!!)
            }
        }
        // Clear reports 18 to 65 with gender 1 to the listener but keeps the sheet open, and
        // leaves neither gender button highlighted; a later filter reports the same gender.
        binding?.clear?.setOnClickListener {
            val result = FilterResult()
            result.minAge = 18
            result.maxAge = 65
            result.gender = 1
            gender = result.gender
            minAge = null
            maxAge = null
            FilterFragment.gender = null
            binding?.ageSeekbar?.setCurrentMinValue(18)
            binding?.ageSeekbar?.setCurrentMaxValue(65)
            unSelect()
            listener?.onDone(result)
        }
        binding?.filter?.setOnClickListener {
            val result = FilterResult()
            // The fallbacks to 18 and 65 apply only when binding or the seek bar is null.
            result.minAge = binding?.ageSeekbar?.getCurrentMinValue() ?: 18
            result.maxAge = binding?.ageSeekbar?.getCurrentMaxValue() ?: 65
            result.gender = gender
            listener?.onDone(result)
            dismiss()
        }
        return binding?.root
    }

   /**
    * requireActivity throws if the fragment is no longer attached when this runs.
    */
   fun unSelect(){
       val woman = binding?.woman!!
       val man = binding?.man!!
       woman.setBackgroundResource(R.drawable.ic_men_bg)
       man.setBackgroundResource(R.drawable.ic_men_bg)
       woman.setTextColor(requireActivity().getColor(R.color.text_color))
       man.setTextColor(requireActivity().getColor(R.color.text_color))
   }

    /**
     * Callers run unSelect first so that only one button looks selected.
     */
    fun select(view:TextView){
        view.setBackgroundResource(R.drawable.ic_gender_selected)
        view.setTextColor(requireActivity().getColor(R.color.white))
    }
}
