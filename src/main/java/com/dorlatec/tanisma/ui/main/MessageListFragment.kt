/*
 * Lists the current user's message dialogs and filters them as text is typed into the search box.
 * refresh loads dialogs through the view model into the adapter's originalData and reapplies the
 * current search text, so a reload keeps the filter. Tapping a dialog hands it to MessageFragment
 * through its static fields, picks the other participant by id, and opens the sheet. The sheet's
 * readListener then calls refresh.
 */
package com.dorlatec.tanisma.ui.main

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlatec.tanisma.adapters.MessageListAdapter
import com.dorlatec.tanisma.databinding.FragmentMessageListBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.main.message.MessageFragment

/**
 * The current user's dialogs, searchable by the other user's name; a tap opens the chat sheet.
 */
class MessageListFragment : Fragment() {
    var binding: FragmentMessageListBinding? = null
    val viewModel = AuthViewModel()
    val adapter = MessageListAdapter()
    var messageFragment: MessageFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageListBinding.inflate(inflater, container, false)
        viewModel.setup(requireContext())
        adapter.listener = Listener {
            MessageFragment.forMatch = false
            MessageFragment.messageDialog = it
            // The profile shown is the participant who is not the current user. For example, if
            // user1._id equals User.current._id, user2 is shown; otherwise user1 is shown.
            MessageFragment.profile = if (it.user1?._id == User.current?._id) it.user2 else it.user1
            messageFragment = MessageFragment()
            // The list is reloaded whenever the sheet fires its readListener.
            messageFragment?.readListener = Listener { refresh() }
            messageFragment?.show(childFragmentManager, "message")
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.search?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit re-runs the adapter's filter with the whole current text, not only
                // the changed part.
                adapter.filter.filter(s)
            }
        })
        return binding?.root
    }

    // MainActivity also calls this by hand when the page is selected.
    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        viewModel.getMessageDialogs {
            // A null result leaves the previously loaded list on screen.
            if (it != null) {
                adapter.originalData = it
                // Filtering again with the current query keeps a reload consistent with what is
                // typed. If the view is gone, an empty query is used instead.
                adapter.filter.filter(binding?.search?.text ?: "")
            }
        }
    }

    // A picked image goes to the open chat sheet.
    fun onImage(uri: Uri?, path: String?) {
        // Does nothing if no chat sheet has been opened yet from this list.
        messageFragment?.onImage(uri, path)
    }
}
