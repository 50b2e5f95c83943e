/*
 * A bottom sheet fetches the gift list and shows it in a three-column grid. Picking a gift passes
 * it to the caller's listener and closes the sheet. onCreateView sets up the view model, makes the
 * sheet background transparent, expands the sheet and starts the fetch. The reply fills list, and
 * initData then builds the adapter from it. The host activity must be a LoadingActivity, because
 * the loading overlay is shown and hidden through it.
 */
package com.dorlatec.tanisma.ui.main.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.gift.GiftAdapter
import com.dorlatec.tanisma.databinding.FragmentSendGiftBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.message.Gift
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.main.HobbyItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SendGiftFragment: BottomSheetDialogFragment() {
    lateinit var binding: FragmentSendGiftBinding
    /**
     * Set by the caller before the sheet is shown; if it is null, a picked gift goes nowhere but
     * the sheet still closes.
     */
    var listener: Listener<Gift>? = null
    var list: List<Gift>? = null
    var viewModel = AuthViewModel()

    @SuppressLint("CutPasteId", "RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.setup(requireContext())
        binding = FragmentSendGiftBinding.inflate(inflater)
        this.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.dialog?.apply {
            // The sheet's container view only exists once the dialog is showing, so its background
            // is cleared inside the show listener.
            setOnShowListener {
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
        val bottomSheet = dialog as BottomSheetDialog?
        bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        getGifts()
        return binding.root
    }

    fun getGifts(){
        (requireActivity() as LoadingActivity).showLoading()
        viewModel.getGifts {
            (requireActivity() as LoadingActivity).hideLoading()
            // A null reply becomes an empty list, so the grid is drawn with no items.
            list = it ?: arrayListOf()
            initData()
        }
    }

    fun initData(){
        val adapter = GiftAdapter()
        adapter.list = (list ?: listOf()).toMutableList()
        binding.recyclerView.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.addItemDecoration(HobbyItemDecoration(16))
        binding.recyclerView.layoutManager = layoutManager
        // Forwarding the gift comes before dismiss, so the caller receives the choice while the
        // fragment is still attached.
        adapter.listener = Listener {
            listener?.onDone(it)
            dismiss()
        }
    }
}
