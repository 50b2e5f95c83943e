/*
 * Lets the user pick one of four coin amounts and attach it to the message held in the companion.
 * It checks the amount against the current user's balance and then sends it through
 * `AuthViewModel.updateMessage`, notifying `listener` when that call returns. When the balance is
 * too low, `BuyCoinDialog` opens instead. The companion `message` and `listener` must be set
 * before showing, because the sent message copies its id, coin message and deleted flag from the
 * companion.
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

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.databinding.DialogSendCoinBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.ui.auth.AuthViewModel

class SendCoinFragment : DialogFragment() {
    lateinit var binding: DialogSendCoinBinding
    var viewModel: AuthViewModel? = null
    /**
     * Values 0 to 3 match the tiles `coin1` to `coin4`, and `checkCoin` maps each to an amount.
     */
    var selectedIndex = 0
    /**
     * Starts at 300 to match index 0, but `checkCoin` is not called on creation, so the tiles keep
     * their layout backgrounds until one is tapped.
     */
    var selectedCoin = 300
    var listener: Listener<Message>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSendCoinBinding.inflate(inflater)
        // A fresh view model is created each time the view is created and bound to the hosting
        // activity through `setup`.
        viewModel = AuthViewModel()
        viewModel?.setup(requireActivity())

        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.buy.setOnClickListener {
            // A missing user counts as 0 coins, and every amount is at least 300, so with no user
            // the buy dialog always opens.
            val myCoin = User.current?.coins ?: 0
            // For example, with 500 coins and index 1 (600), 500 < 600, so the else branch runs
            // and nothing is sent.
            if (myCoin >= selectedCoin) {
                val message = Message()
                // A companion message of null gives a null id and coin message and `deleted`
                // false, because of the Elvis default.
                message._id = SendCoinFragment.message?._id
                message.sendedCoin = selectedCoin
                message.coinMessage = SendCoinFragment.message?.coinMessage
                message.deleted = SendCoinFragment.message?.deleted ?: false

                // The label stays on saving_text and the button off until updateMessage calls back,
                // so a second tap sends nothing. Only that callback restores the label, notifies
                // the listener and dismisses, and it needs no attached fragment for that.
                binding.buy.text = getString(R.string.saving_text)
                binding.buy.isEnabled = false
                viewModel?.updateMessage(message) {
                    binding.buy.setText(R.string.send)
                    listener?.onDone(message)
                    dismiss()
                }
            } else {
                val buyCoinDialog = BuyCoinDialog()
                // The text is set on the static companion before `show`, because the other dialog
                // reads it when it builds its view.
                BuyCoinDialog.message = getString(R.string.not_enough_coin_buy)
                buyCoinDialog.show(requireActivity().supportFragmentManager, "buyCoinDialog")
            }
        }

        binding.coin1.setOnClickListener {
            selectedIndex = 0
            checkCoin()
        }
        binding.coin2.setOnClickListener {
            selectedIndex = 1
            checkCoin()
        }
        binding.coin3.setOnClickListener {
            selectedIndex = 2
            checkCoin()
        }
        binding.coin4.setOnClickListener {
            selectedIndex = 3
            checkCoin()
        }

        return binding.root
    }

    /**
     * Applies `selectedIndex`, giving 300, 600, 1200 or 1500 coins, highlights the chosen tile and
     * resets the other three. An index outside 0..3 matches no branch, so the amount and
     * backgrounds stay as they were.
     */
    fun checkCoin() {
        when (selectedIndex) {
            0 -> {
                selectedCoin = 300
                binding.coin1.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg_selected, null)
                binding.coin2.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin3.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin4.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
            }
            1 -> {
                selectedCoin = 600
                binding.coin2.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg_selected, null)
                binding.coin1.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin3.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin4.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
            }
            2 -> {
                selectedCoin = 1200
                binding.coin3.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg_selected, null)
                binding.coin2.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin1.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin4.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
            }
            3 -> {
                selectedCoin = 1500
                binding.coin4.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg_selected, null)
                binding.coin2.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin3.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
                binding.coin1.background =
                        requireContext().resources.getDrawable(R.drawable.ic_hobby_bg, null)
            }
        }
    }

    companion object {
        /**
         * Static, so it must be assigned before each showing, and it outlives the dialog.
         */
        var message: Message? = null
    }
}
