/*
 * Shows a chat with one other profile as an expanded bottom sheet and sends text, image and gift
 * messages through AuthViewModel.sendMessage. Before sending, it checks the current user's coins;
 * when the user has too few, it opens BuyCoinDialog. The conversation comes from the companion's
 * messageDialog and profile, which must be set before the sheet resumes. onResume works out the
 * other party, builds the adapter once and loads the messages. Every successful send, block or
 * delete reloads the whole list through getMessages, which also marks received messages as read.
 */
package com.dorlatec.tanisma.ui.main.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.MessageAdapter
import com.dorlatec.tanisma.databinding.FragmentMessageBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.ReadMessageRequest
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Gift
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.model.message.NewMessage
import com.dorlatec.tanisma.service.MessageService
import com.dorlatec.tanisma.tools.BlockHelper
import com.dorlatec.tanisma.tools.BuyCoinDialog
import com.dorlatec.tanisma.tools.FileHelper
import com.dorlatec.tanisma.tools.ImageDialog
import com.dorlatec.tanisma.tools.ImagePickerDialog
import com.dorlatec.tanisma.tools.SendCoinFragment
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertSuccess
import com.dorlatec.tanisma.tools.setPp
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.file.UploadUrl
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.auth.register.hideKeyboard
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageFragment : BottomSheetDialogFragment() {

    /**
     * This is the same ArrayList instance that initMessages hands to the adapter, so getMessages
     * refills it in place; reassigning it would leave the adapter showing the old list.
     */
    var list: ArrayList<Message> = ArrayList()
    /**
     * This is a view model created per fragment instance, not one obtained from a provider, so it
     * is not shared with other screens.
     */
    val viewModel: AuthViewModel = AuthViewModel()
    lateinit var adapter: MessageAdapter
    var binding: FragmentMessageBinding? = null
    /**
     * It is called with true after every successful load, whether or not any message was marked
     * read.
     */
    var readListener: Listener<Boolean>? = null
    var imagePickerDialog: ImagePickerDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageBinding.inflate(inflater)
        // The refresh is started with an empty callback, and nothing in onCreateView waits for it
        // to finish.
        User.current?.update(requireActivity()) {

        }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The bottom sheet container view is only looked up once the dialog is showing.
        dialog?.setOnShowListener {
            dialog?.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
        }

        // The cast relies on BottomSheetDialogFragment having created a BottomSheetDialog for this
        // fragment.
        dialog?.let {
            (it as BottomSheetDialog).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        binding?.inputView?.setInputListener {
           newMessage(it.toString())
            return@setInputListener true
        }
        binding?.inputView?.setAttachmentsListener {
            // This is set before the picker opens; picked images come back to this fragment
            // through onImage.
            MainActivity.imageFor = 1
            openPicker()
        }

        binding?.editProfile?.setOnClickListener {
            val fragment = SendGiftFragment()
            fragment.listener = Listener {
                newMessage(it)
            }
            fragment.show(childFragmentManager, "gift")
        }

        return binding?.root
    }

    /**
     * Opens the image source chooser. Camera or gallery opens directly if its permission is
     * already granted; otherwise it opens only when the permission callback reports true.
     */
    fun openPicker(){
        val loadingActivity = requireActivity() as LoadingActivity
        imagePickerDialog = ImagePickerDialog()
        imagePickerDialog?.show(childFragmentManager, "ImagePickerDialog")
        imagePickerDialog?.listener = Listener { id ->
            // option 0 is the camera, anything else the gallery
            if (id == 0)
                if (loadingActivity.isCameraPermissionGranted())
                    openCamera()
                else
                    loadingActivity.requestCameraPermission { if(it) openCamera() }

            else
                if (loadingActivity.isStoragePermissionGranted())
                    openGallery()
                else
                    loadingActivity.requestStoragePermission { if(it) openGallery() }

        }
    }

    /**
     * The crop helper is taken from whichever host activity is present; any other activity makes
     * this a no-op. The camera path passes (false, true) and openGallery passes the reverse.
     */
    fun openCamera(){
        val activity = requireActivity()
        val helper = when(activity){
            is MainActivity -> activity.imageSelectHelper
            is ProfileActivity -> activity.imageSelectHelper
            else -> null
        }
        helper?.startCrop(false, true)
    }

    fun openGallery(){
        val activity = requireActivity()
        val helper = when(activity){
            is MainActivity -> activity.imageSelectHelper
            is ProfileActivity -> activity.imageSelectHelper
            else -> null
        }
        helper?.startCrop( true, false)
    }

    /**
     * A text send needs at least one coin. For example, with 0 coins nothing is sent and the text
     * is put back into the input so it is not lost. Any response without an error, including null,
     * reloads the list.
     */
    fun newMessage(text: String){
        if ((User.current?.coins ?: 0) > 0){
            val newMessage = NewMessage()
            newMessage.message = text
            newMessage.dialog = messageDialog?._id
            newMessage.sender = User.current?._id
            newMessage.receiver = profile?._id
            viewModel.sendMessage(newMessage) {
                User.current?.update(requireActivity()) {}
                if(it?.error != null) {
                    requireActivity().alertError(it?.error ?: getString(R.string.message_could_not_be_sent))
                }else {
                    getMessages()
                }
            }
        }else{
            binding?.inputView?.inputEditText?.setText(text)
            (requireActivity() as? LoadingActivity)?.hideKeyboard()
            // The buy dialog is deferred with 500L.delay, after the keyboard has been hidden.
            500L.delay {
                BuyCoinDialog().show(childFragmentManager, "buyCoin")
            }
        }
    }

    /**
     * Uploads the picked uri or path with FileHelper and passes a non-null result on to
     * newMessage; a null result sends nothing.
     */
    fun onImage(uri: Uri?, path: String?){
        val fileHelper = FileHelper(requireActivity() as LoadingActivity)
        fileHelper.uploadPhoto(uri, path, "pp"){
            if (it != null)
                newMessage(it)
        }
    }

    /**
     * The user is refreshed first, and coins are compared only inside that callback. gift.value
     * must be non-null. Unlike text sends, equality is enough: with 10 coins a gift worth 10 is
     * sent, while one worth 11 opens the buy dialog.
     */
    fun newMessage(gift: Gift){
        User.current?.update(requireActivity()) {
            if ((User.current?.coins ?: 0) >= gift.value!!){
                val newMessage = NewMessage()
                newMessage.message = gift.name
                newMessage.image = gift.image
                newMessage.gift = gift._id
                newMessage.dialog = messageDialog?._id
                newMessage.sender = User.current?._id
                newMessage.receiver = profile?._id
                viewModel.sendMessage(newMessage) {
                    User.current?.update(requireActivity()) {}
                    // Gift and image sends treat a null response as a failed send and show the buy
                    // dialog; a returned error is shown as for text sends.
                    if (it?.error != null) {
                        requireActivity().alertError(it.error ?: getString(R.string.message_could_not_be_sent))
                    } else if (it != null) {
                        getMessages()
                    } else {
                        showBuyCoin()
                    }
                }
            }else{
                (requireActivity() as? LoadingActivity)?.hideKeyboard()
                500L.delay {
                    BuyCoinDialog().show(childFragmentManager, "buyCoin")
                }
            }
        }
    }

    /**
     * Sends a fixed caption as the message text, with the uploaded url as the image. Like a text
     * send, it needs more than zero coins.
     */
    fun newMessage(url: UploadUrl?){
        if ((User.current?.coins ?: 0) > 0){
            val newMessage = NewMessage()
            newMessage.message = "Resim"
            newMessage.image = url?.url
            newMessage.dialog = messageDialog?._id
            newMessage.sender = User.current?._id
            newMessage.receiver = profile?._id
            viewModel.sendMessage(newMessage) {
                User.current?.update(requireActivity()) {}
                if(it?.error != null) {
                    requireActivity().alertError(it.error ?: getString(R.string.message_could_not_be_sent))
                }else if(it != null) {
                    getMessages()
                }else{
                    showBuyCoin()
                }
            }
        }else{
            (requireActivity() as? LoadingActivity)?.hideKeyboard()
            500L.delay {
                BuyCoinDialog().show(childFragmentManager, "buyCoin")
            }
        }
    }

    /**
     * Shared by the gift and image sends for a null response, using the same hide-then-defer
     * sequence as the inline coin checks.
     */
    fun showBuyCoin(){
        (requireActivity() as? LoadingActivity)?.hideKeyboard()
        500L.delay {
            BuyCoinDialog().show(childFragmentManager, "buyCoin")
        }
    }

    override fun onResume() {
        super.onResume()
        if (messageDialog != null){
            // The other party is whichever of user1 and user2 is not the current user; this runs
            // before initMessages, so a dialog set without a profile still gets its adapter.
            profile = if (User.current?._id == messageDialog?.user1?._id){
                messageDialog?.user2
            }else{
                messageDialog?.user1
            }
        }
        // The adapter is built only once, on the first resume that has a profile. With no profile,
        // messages are still requested, but no adapter is attached.
        if (binding?.messagesList?.adapter == null){
            if (profile != null)
                initMessages(profile!!)
        }
        getMessages()
        binding?.name?.text = profile?.name
        binding?.img?.setPp(profile)
    }

    /**
     * Wires click, long-click and coin-send callbacks into a new MessageAdapter, then attaches it
     * to the list. It runs only from onResume when no adapter is set.
     */
    fun initMessages(senderProfile: Profile){
        val user = User.current
        adapter = MessageAdapter()
        adapter.senderId = user?._id
        adapter.onMessageClick = {
            if (it?.image != null && it.gift == null && User.current?.isVip() == true) {
                val imageDialog = ImageDialog()
                // The image is passed through a static field on ImageDialog, not as an argument,
                // so it is set just before show.
                ImageDialog.image = it.image
                imageDialog.show(childFragmentManager, "image")
            }
        }

        adapter.onMessageLongClick = setOnMessageLongClick@{
            // Finds the row of the pressed message itself; a row that is off screen has no view
            // holder and no menu opens.
            val i = list.indexOfFirst { m -> m === it }
            val view = binding?.messagesList?.findViewHolderForAdapterPosition(i)?.itemView ?: return@setOnMessageLongClick
            // Messages the current user sent get the shorter menu without block and report.
            if (it?.sender?._id == user?._id)
                openOptionsMe(view, it!!)
            else
                openOptions(view, it!!)
        }

        adapter.onSendClick = {
            val dialog = SendCoinFragment()
            dialog.show(childFragmentManager, "sendCoin")
            SendCoinFragment.message = it
            dialog.listener = Listener {
                // The message is looked up by _id rather than by identity, so the update still
                // lands after getMessages has replaced the list objects; when there is no match,
                // nothing changes.
                val m = list.firstOrNull { msg -> msg._id == it?._id }
                if (m != null) {
                    m.sendedCoin = it?.sendedCoin
                    binding?.messagesList?.adapter?.notifyItemChanged(list.indexOf(m))
                }
            }
        }

        adapter.messages = list

        // reverseLayout is true, so index 0 of the list is drawn at the bottom and later indices
        // stack upward.
        binding?.messagesList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        binding?.messagesList?.adapter = adapter
    }

    /**
     * Builds the menu for another user's message. Items are matched back by their titles, so these
     * strings must stay distinct from one another. The copy item appears only for messages without
     * an image.
     */
    fun openOptions(view: View, message: Message){
        val menu = PopupMenu(requireActivity(), view)
        menu.menu.add(getString(R.string.delete_message))
        if (message.bloked)
            menu.menu.add(getString(R.string.remove_barriers))
        else
            menu.menu.add(getString(R.string.block))
        menu.menu.add(getString(R.string.report))
        if (message.image == null)
            menu.menu.add(getString(R.string.copy))

        menu.setOnMenuItemClickListener {
            when{
                it.title == getString(R.string.delete_message) -> removeMessage(message)
                it.title == getString(R.string.block) -> blockMessage(message)
                // Both block and remove-barriers route to the same BlockHelper call, and the menu
                // label depends on message.bloked.
                it.title == getString(R.string.remove_barriers) -> blockMessage(message)
                it.title == getString(R.string.report) -> requireActivity().alertSuccess(getString(R.string.message_reported))
                it.title == getString(R.string.copy) -> {
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(getString(R.string.message), message.message.toString())
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(), getString(R.string.message_copied), Toast.LENGTH_SHORT).show()
                }
            }
            return@setOnMenuItemClickListener true
        }

        menu.show()
    }

    /**
     * This is the menu for the current user's own messages and offers only delete and, for text
     * messages, copy.
     */
    fun openOptionsMe(view: View, message: Message){
        val menu = PopupMenu(requireActivity(), view)
        menu.menu.add(getString(R.string.delete_message))
        if (message.image == null)
            menu.menu.add(getString(R.string.copy))

        menu.setOnMenuItemClickListener {
            when{
                it.title == getString(R.string.delete_message) -> removeMessage(message)
                it.title == getString(R.string.copy) -> {
                    val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("message", message.message.toString())
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(), getString(R.string.message_copied), Toast.LENGTH_SHORT).show()
                }
            }
            return@setOnMenuItemClickListener true
        }

        menu.show()
    }

    /**
     * Loads messages by the dialog id and the other profile's id, either of which may be null. A
     * null result leaves the list and adapter untouched.
     */
    fun getMessages(){
        viewModel.getMessages(messageDialog?._id, profile?._id){ messages ->
            if (messages != null) {
                // When no dialog is known yet, it takes one from the first returned message and
                // issues a second fetch with that id. This response still fills the list below.
                if (messageDialog == null) {
                    messageDialog = messages.firstOrNull()?.messageDialog
                    if (messageDialog != null)
                        getMessages()
                }
                list.clear()
                list.addAll(messages)
                list.forEach{
                    // Only messages received by the current user with read not true are reported,
                    // one request per message, on every load.
                    if(it.receiver?._id == User.current?._id && it.read != true) {
                        Log.e("read","read + ${it._id}")
                        MessageService.instance?.read(ReadMessageRequest(it._id))
                    }
                }
                readListener?.onDone(true)
               // This assumes initMessages has already created the adapter.
               adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The message must be non-null. The list reloads after BlockHelper finishes.
     */
    fun blockMessage(message: Message?){
        BlockHelper(requireActivity() as LoadingActivity).blockMessage(message!!){
            getMessages()
        }
    }

    /**
     * The message must be non-null. The list reloads once BlockHelper has removed it.
     */
    fun removeMessage(message: Message?){
        BlockHelper(requireActivity() as LoadingActivity).removeMessage(message!!){
            getMessages()
        }
    }

    /**
     * This is a public way to reload the conversation.
     */
    fun refresh(){
        getMessages()
    }

    companion object {
        var forMatch = false
        /**
         * This is companion state shared by all instances and read in onResume and getMessages. It
         * may start as null; getMessages fills it in from the first loaded message.
         */
        var messageDialog: MessageDialog? = null
        /**
         * This is the other party in the conversation. When messageDialog is set, onResume
         * overwrites this value with whichever user is not the current one.
         */
        var profile: Profile? = null
    }
}
