/*
 * Runs a one-to-one chat screen between the current user and one other profile. It loads the
 * conversation through AuthViewModel and sends text, gift and image messages through
 * MessageService. Each send first checks the user's coins, and a successful send puts a local copy
 * at the head of the list. The other profile and the dialog are read from companion fields, so
 * they must be set before the screen starts. onCreate registers the service listeners and
 * onDestroy removes them, while onResume works out the other profile, reloads the messages and
 * rebuilds the adapter. Every later update goes through list and calls notify on the adapter.
 */
package com.dorlatec.tanisma.ui.main.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.MessageAdapter
import com.dorlatec.tanisma.databinding.ActivityMessageBinding
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.NewMessageResponse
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
import com.dorlatec.tanisma.tools.ImageSelectHelper
import com.dorlatec.tanisma.tools.PremiumDialog
import com.dorlatec.tanisma.tools.SendCoinFragment
import com.dorlatec.tanisma.tools.alertSuccess
import com.dorlatec.tanisma.tools.setPp
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.auth.file.UploadUrl
import com.dorlatec.tanisma.ui.auth.register.delay
import com.dorlatec.tanisma.ui.auth.register.hideKeyboard
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity

import java.util.Date

class MessageActivity: LoadingActivity() {

    var binding: ActivityMessageBinding? = null
    var imagePickerDialog: ImagePickerDialog? = null
    /**
     * This is lateinit and is set only in initMessages, so getMessages and the newMessage
     * overloads assume onResume has already run initMessages with a non-null profile.
     */
    lateinit var adapter: MessageAdapter
    var imageSelectHelper: ImageSelectHelper? = null

    /**
     * Newest messages come first, at index 0, to match the reversed layout set in initMessages.
     */
    var list = arrayListOf<Message>()
    var readListener: Listener<Boolean>? = null
    // The listeners this chat gives the service, so onDestroy takes back only its own.
    private var rejectListener: Listener<NewMessageResponse>? = null
    private var newMessageListener: Listener<NewMessageResponse>? = null

    val viewModel = AuthViewModel()

    companion object {
        // True only between onCreate and onDestroy of a chat screen, so other code can tell a chat
        // is open; openChats counts them, as a new chat may open before an older one is destroyed.
        var notHide = false
        private var openChats = 0
        // Companion fields are shared by every instance of this activity and outlive each one, so
        // the screen that opens a chat sets profile and messageDialog beforehand.
        var profile: Profile? = null
        var messageDialog: MessageDialog? = null
        var forMatch = false
    }

    /**
     * The listeners set in onCreate are cleared so the service does not call back into a destroyed
     * activity; a listener that a newer chat or another screen has set since stays.
     */
    override fun onDestroy() {
        super.onDestroy()
        // For example, with two chats open, destroying one drops the count from 2 to 1, so notHide
        // stays true; destroying the last one drops it to 0, which makes it false.
        notHide = --openChats > 0
        MessageService.instance?.let {
            if (it.rejectListener === rejectListener) it.rejectListener = null
            if (it.newMessageListener === newMessageListener) it.newMessageListener = null
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        User.current?.update(this) {}
        // The counter goes up before the listeners are registered, and onDestroy brings it back
        // down.
        openChats++
        notHide = true


        binding?.inputView?.setInputListener {
            newMessage(it.toString())
            true
        }

        // Only VIP users can attach images; everyone else is shown PremiumDialog.
        binding?.inputView?.setAttachmentsListener {
            if (User.current?.isVip() == true) {
                openPicker()
            }else {
                PremiumDialog().show(supportFragmentManager, "vip")
            }
        }

        // The first callback value is ignored, and the uri and path go to onImage, which uploads
        // the file and sends it as an image message.
        imageSelectHelper = ImageSelectHelper(this){_, uri, path ->
            onImage(uri, path)
        }

        // When the service reports a rejected send, reloading the messages replaces list with the
        // server's copy, which removes the locally inserted copy along with the failed message.
        rejectListener = Listener {
            alertSuccess(getString(R.string.message_could_not_be_sent))
            showBuyCoin()
            getMessages()
            User.current?.update(this) {}
        }
        // The listener is also kept in a field, so onDestroy can clear it only if it is still this
        // chat's listener.
        MessageService.instance?.rejectListener = rejectListener
        // Any new message from the service triggers a full reload instead of an insert.
        newMessageListener = Listener {
            getMessages()
        }
        MessageService.instance?.newMessageListener = newMessageListener

        binding?.editProfile?.setOnClickListener {
            openOptions()
        }

        // A gift chosen in SendGiftFragment is sent through the Gift overload of newMessage.
        binding?.editProfile2?.setOnClickListener {
            val sendGiftFragment = SendGiftFragment()
            sendGiftFragment.listener = Listener {
                newMessage(it)
            }
            sendGiftFragment.show(supportFragmentManager, "gift")
        }

        binding?.frameLayout?.setOnClickListener {
            openProfile(profile)
        }

        binding?.linearLayout4?.setOnClickListener {
            openProfile(profile)
        }
    }

    /**
     * The profile reaches ProfileActivity through its static field, not through the intent; a null
     * profile opens nothing.
     */
    fun openProfile(profile: Profile?) {
        profile?.let {
            ProfileActivity.profile = it
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * The block or unblock entry is chosen by whether this chat's profile is in the current user's
     * blocked list.
     */
    fun openOptions() {
        val popupMenu = PopupMenu(this, binding?.editProfile)
        val menu = popupMenu.menu


        var openRemove: Boolean = false

        User.current?.blockedUsers?.let {
            if (it.contains(profile?._id)) {
                openRemove = true
            }
        }

        if (openRemove) {
            menu.add(getString(R.string.remove_barriers))
        }else {
            menu.add(getString(R.string.block))
        }
        menu.add(getString(R.string.report))

        popupMenu.setOnMenuItemClickListener {
            // Menu items are matched by their title text, so every title has to be unique. Both
            // the block entry and the remove_barriers entry call blockUser.
            if (it.title == getString(R.string.block)) {
                blockUser()
            } else if (it.title == getString(R.string.remove_barriers)) {
                blockUser()
            }else if (it.title == getString(R.string.report)) {
                // Reporting only shows the loading state for 1000 ms and then the success alert.
                showLoading()
                delay(1000) {
                    hideLoading()
                    alertSuccess(getString(R.string.profile_reported))
                }
            }
            true
        }

        popupMenu.show()
    }


    /**
     * When blocking completes, the user sees an alert and the chat screen is closed.
     */
    fun blockUser() {
        profile?.let {
            BlockHelper(this).block(it) {
                alertSuccess(getString(R.string.user_blocked))
                finish()
            }
        }
    }


    fun openPicker() {
        imagePickerDialog = ImagePickerDialog()
        imagePickerDialog?.show(supportFragmentManager, "ImagePickerDialog")
        // The listener is set right after show. A choice of 0 opens the camera and any other value
        // opens the gallery, and if a permission is missing, the action runs only once it has been
        // granted.
        imagePickerDialog?.listener = Listener {
            if (it == 0) {
                if (isCameraPermissionGranted()) {
                    openCamera()
                }else {
                    requestCameraPermission {
                        if (it) {
                            openCamera()
                        }
                    }
                }
            }else {
                if (isStoragePermissionGranted()) {
                    openGallery()
                }else {
                    requestStoragePermission {
                        if (it) {
                            openGallery()
                        }
                    }
                }
            }
        }
    }

    /**
     * The camera and gallery differ only in the two startCrop flags: false, true here and true,
     * false for the gallery.
     */
    fun openCamera() {
        imageSelectHelper?.startCrop(false, true)
    }

    fun openGallery() {
        imageSelectHelper?.startCrop(true, false)
    }

    /**
     * The text and image overloads pass these codes to viewModel.canMake; the Gift overload
     * compares coins with the gift's value instead.
     */
    val TEXT_MESSAGE = "0"
    val IMAGE_MESSAGE = "1"
    val GIFT_MESSAGE = "2"

    /**
     * The send has two gates: a local coin count above zero, then the server's canMake answer. If
     * the answer is no, showBuyCoin runs. If User.current or its coins is null, it counts as 0, so
     * the else branch puts the text back in the input and opens BuyCoinDialog after 500 ms.
     */
    fun newMessage(text: String) {
        if ((User.current?.coins ?: 0) > 0) {
            viewModel.canMake(TEXT_MESSAGE) {
                if (it?.canMake == true) {
                    val newMessage = NewMessage()
                    newMessage.message = text
                    newMessage.dialog = messageDialog?._id
                    newMessage.sender = User.current?._id
                    newMessage.receiver = profile?._id
                    // The service send is not awaited, and a later rejection comes back through
                    // rejectListener.
                    MessageService.instance?.newMessage(newMessage)

                    // The local copy is built from the current user and the chat profile. It has
                    // no _id, so it stays in list only until the next getMessages call replaces
                    // the whole list.
                    val fakeMessage = Message()
                    val fakeSender = Profile()

                    fakeSender.name = User.current?.name
                    fakeSender._id = User.current?._id

                    val fakeReceiver = Profile()
                    fakeReceiver.name = profile?.name
                    fakeReceiver._id = profile?._id

                    fakeMessage.sender = fakeSender
                    fakeMessage.receiver = fakeReceiver
                    fakeMessage.message = text
                    fakeMessage.messageDialog = MessageDialog()
                    fakeMessage.gift = newMessage.gift
                    fakeMessage.createdAt = Date()
                    fakeMessage.image = newMessage.image

                    // Index 0 combined with reverseLayout puts the new message at the bottom of
                    // the screen, and scrolling to position 0 brings it into view.
                    list.add(0, fakeMessage)

                    adapter.notifyItemInserted(0)

                    binding?.messagesList?.smoothScrollToPosition(0)
                    binding?.inputView?.inputEditText?.setText("")

                    // The user is updated again after sending, so User.current's coin count can
                    // reflect what was spent.
                    User.current?.update(this) {}
                }else {
                    showBuyCoin()
                }
            }
        }else {
            binding?.inputView?.inputEditText?.setText(text)
            hideKeyboard()

            delay(500) {
                BuyCoinDialog().show(supportFragmentManager, "buyCoin")
            }
        }
    }

    /**
     * Coins are checked twice: locally first, then again against the gift's value once the user
     * update callback returns. For example, 5 coins and a gift worth 10 gives 5 >= 10, which is
     * false, so BuyCoinDialog opens after 100 ms. A null value counts as 0, so any positive
     * balance passes.
     */
    fun newMessage(gift: Gift) {
        if ((User.current?.coins ?: 0) > 0) {
            User.current?.update(this) {
                if ((User.current?.coins ?: 0) >= (gift.value ?: 0)) {
                    val newMessage = NewMessage()
                    // A gift message carries the gift's name as its text, the gift's image as its
                    // image, and the gift's _id.
                    newMessage.message = gift.name
                    newMessage.image = gift.image
                    newMessage.gift = gift._id
                    newMessage.dialog = messageDialog?._id
                    newMessage.sender = User.current?._id
                    newMessage.receiver = profile?._id
                    MessageService.instance?.newMessage(newMessage)

                    val fakeMessage = Message()
                    val fakeSender = Profile()

                    fakeSender.name = User.current?.name
                    fakeSender._id = User.current?._id

                    val fakeReceiver = Profile()
                    fakeReceiver.name = profile?.name
                    fakeReceiver._id = profile?._id

                    fakeMessage.sender = fakeSender
                    fakeMessage.receiver = fakeReceiver
                    fakeMessage.message = gift.name
                    fakeMessage.messageDialog = MessageDialog()
                    fakeMessage.gift = newMessage.gift
                    fakeMessage.createdAt = Date()
                    fakeMessage.image = newMessage.image

                    list.add(0, fakeMessage)

                    adapter.notifyItemInserted(0)

                    binding?.messagesList?.smoothScrollToPosition(0)
                    binding?.inputView?.inputEditText?.setText("")

                    User.current?.update(this) {}
                }else {
                    hideKeyboard()
                    delay(100) {
                        BuyCoinDialog().show(supportFragmentManager, "buyCoin")
                    }
                }
            }
        }else {
            hideKeyboard()
            delay(500) {
                BuyCoinDialog().show(supportFragmentManager, "buyCoin")
            }
        }
    }

    /**
     * This sends an uploaded image with the fixed text "Resim" and the upload's url as the image.
     * The canMake check uses IMAGE_MESSAGE.
     */
    fun newMessage(url: UploadUrl?) {
        if ((User.current?.coins ?: 0) > 0) {
            viewModel.canMake(IMAGE_MESSAGE) {
                if (it?.canMake == true) {
                    val newMessage = NewMessage()
                    newMessage.message = "Resim"
                    newMessage.image = url?.url
                    newMessage.dialog = messageDialog?._id
                    newMessage.sender = User.current?._id
                    newMessage.receiver = profile?._id
                    MessageService.instance?.newMessage(newMessage)

                    val fakeMessage = Message()
                    val fakeSender = Profile()

                    fakeSender.name = User.current?.name
                    fakeSender._id = User.current?._id

                    val fakeReceiver = Profile()
                    fakeReceiver.name = profile?.name
                    fakeReceiver._id = profile?._id

                    fakeMessage.sender = fakeSender
                    fakeMessage.receiver = fakeReceiver
                    fakeMessage.message = "Resim"
                    fakeMessage.messageDialog = MessageDialog()
                    fakeMessage.gift = newMessage.gift
                    fakeMessage.createdAt = Date()
                    fakeMessage.image = newMessage.image

                    list.add(0, fakeMessage)

                    adapter.notifyItemInserted(0)

                    binding?.messagesList?.smoothScrollToPosition(0)
                    binding?.inputView?.inputEditText?.setText("")

                    User.current?.update(this) {}
                }else {
                    showBuyCoin()
                }
            }
        }else {
            hideKeyboard()
            delay(500) {
                BuyCoinDialog().show(supportFragmentManager, "buyCoin")
            }
        }
    }

    fun onImage(uri: Uri?, path: String?) {
        // The file is uploaded under "pp". A null upload result sends nothing.
        FileHelper(this).uploadPhoto(uri, path, "pp") {
            it?.let {
                newMessage(it)
            }
        }
    }

    /**
     * The keyboard is hidden first, and the dialog opens after a 100 ms delay.
     */
    fun showBuyCoin() {
        hideKeyboard()
        delay(100) {
            BuyCoinDialog().show(supportFragmentManager, "buyCoin")
        }
    }

    override fun onResume() {
        super.onResume()
        // Messages are reloaded every time the screen returns to the foreground, not only when it
        // is first created.
        getMessages()
        if (messageDialog != null) {
            // The other participant is whichever dialog user is not the current user. For example,
            // if the current _id equals user1's _id, profile becomes user2. When there is no
            // dialog, profile keeps the value the opening screen set.
            profile = if (User.current?._id ==messageDialog?.user1?._id) {
                messageDialog?.user2
            }else {
                messageDialog?.user1
            }
        }

        binding?.name?.text = profile?.name
        binding?.img?.setPp(profile)

        // A new adapter is built on every resume, and only when profile is known.
        profile?.let { initMessages(it) }
    }

    fun initMessages(senderProfile: Profile) {
        val user = User.current
        adapter = MessageAdapter()
        adapter.profile = profile
        adapter.senderId = user?._id
        // Tapping an image that is not a gift opens it in ImageDialog, but only for VIP users. The
        // image is passed through ImageDialog's static field.
        adapter.onMessageClick = {
            if (it?.image != null && it.gift == null) {
                if (User.current?.isVip() == true) {
                    val newDialog = ImageDialog()
                    ImageDialog.image = it.image
                    newDialog.show(supportFragmentManager, "image")
                }
            }
        }

        // The adapter reports VIP-only taps here, and each one opens PremiumDialog.
        adapter.onVipClick = {
            PremiumDialog().show(supportFragmentManager, "premium")
        }

        adapter.onMessageLongClick = {
            if (it?.image == null) {
                // The tapped message itself is looked up to get its row. If that row is not on
                // screen, no menu opens.
                var foundMessage: Message? =  list.filter { msg ->
                    msg === it
                }.firstOrNull()

                // If the identity search finds nothing, indexOf(null) returns -1,
                // findViewHolderForAdapterPosition gives null for that, and no menu opens.
                val position = list.indexOf(foundMessage)

                val viewHolder = binding?.messagesList?.findViewHolderForAdapterPosition(position)
                val item = viewHolder?.itemView

                item?.let { view ->
                    if (it?.sender?._id == user?._id) {
                        openOptionsMe(view, it!!)
                    }else {
                        openOptions(view, it!!)
                    }
                }
            }else {
                // Image messages take the same lookup path as text ones and lead to the same two
                // menus.
                var foundMessage: Message? =  list.filter { msg ->
                    msg === it
                }.firstOrNull()

                val position = list.indexOf(foundMessage)

                val viewHolder = binding?.messagesList?.findViewHolderForAdapterPosition(position)
                val item = viewHolder?.itemView

                item?.let { view ->
                    if (it.sender?._id == user?._id) {
                        openOptionsMe(view, it)
                    }else {
                        openOptions(view, it)
                    }
                }
            }
        }

        // SendCoinFragment receives the tapped message through its static field. Its listener
        // matches the returned message by _id, so a local copy without an _id is never matched.
        adapter.onSendClick = {
            val newFragment = SendCoinFragment()
            newFragment.show(supportFragmentManager, "sendCoin")
            SendCoinFragment.message = it
            newFragment.listener = Listener { sentMessage ->
                var foundMessage: Message? =  list.filter { msg ->
                    sentMessage._id == msg._id
                }.firstOrNull()

                // Only the sendedCoin field is copied over, and just that one row is redrawn. If
                // nothing matches, nothing changes.
                foundMessage?.let {
                    it.sendedCoin = sentMessage?.sendedCoin
                    binding?.messagesList?.adapter?.notifyItemChanged(list.indexOf(it))
                }
            }
        }

        adapter.messages = list
        val layoutManager = LinearLayoutManager(this)
        // reverseLayout draws position 0 at the bottom, which fits list keeping the newest message
        // first.
        layoutManager.reverseLayout = true
        binding?.messagesList?.layoutManager = layoutManager
        binding?.messagesList?.adapter = adapter
    }

    /**
     * The menu for another user's message offers delete, block or unblock (chosen by the message's
     * bloked flag), report, and copy for messages without an image.
     */
    fun openOptions(view: View, message: Message) {
        val popupMenu = PopupMenu(this, view)
        val menu = popupMenu.menu
        menu.add(getString(R.string.delete_message))
        if (message.bloked == true) {
            menu.add(getString(R.string.remove_barriers))
        }else {
            menu.add(getString(R.string.block))
        }
        menu.add(getString(R.string.report))

        if (message.image == null) {
            menu.add(getString(R.string.copy))
        }

        popupMenu.setOnMenuItemClickListener {
            if (it.title == getString(R.string.delete_message)) {
                removeMessage(message)
            } else if (it.title == getString(R.string.block)) {
                blockMessage(message)
            } else if (it.title == getString(R.string.remove_barriers)) {
                blockMessage(message)
            } else if (it.title == getString(R.string.report)) {
                // Reporting a message only shows the success alert.
                alertSuccess(getString(R.string.message_reported))
            }else if (it.title == getString(R.string.copy)) {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The string template turns a null message text into the word null in the copied
                // text.
                val clip: ClipData = ClipData.newPlainText(
                    getString(R.string.message),
                    "${message.message}"
                )

                clipboard.setPrimaryClip(clip)

                Toast.makeText(this, getString(R.string.message_copied), Toast.LENGTH_SHORT).show()
            }
            true
        }

        popupMenu.show()
    }

    /**
     * The current user's own messages can only be deleted or copied; copy is offered only when
     * there is no image.
     */
    fun openOptionsMe(view: View, message: Message) {
        val popupMenu = PopupMenu(this, view)
        val menu = popupMenu.menu
        menu.add(getString(R.string.delete_message))

        if (message.image == null) {
            menu.add(getString(R.string.copy))
        }

        popupMenu.setOnMenuItemClickListener {
            if (it.title == getString(R.string.delete_message)) {
                removeMessage(message)
            }else if (it.title == getString(R.string.copy)) {
                val clipboard: ClipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(
                    getString(R.string.message),
                    "${message.message}"
                )

                clipboard.setPrimaryClip(clip)

                Toast.makeText(this, getString(R.string.message_copied), Toast.LENGTH_SHORT).show()
            }
            true
        }

        popupMenu.show()
    }

    fun getMessages() {
        // The request uses the dialog _id when one is known, and the other profile's _id
        // otherwise. A null result leaves the list and the adapter unchanged.
        viewModel.getMessages(messageDialog?._id, profile?._id) {
            if (it != null) {

                // Without a known dialog, take it from the loaded messages and reload by dialog id
                if (messageDialog == null) {
                    messageDialog = it.firstOrNull()?.messageDialog

                    if (messageDialog != null) {
                        // This second call happens at most once per load, because messageDialog is
                        // now set; in the meantime, the list below is still filled from this first
                        // result.
                        getMessages()
                    }
                }

                // Clearing and refilling the list drops any local copies added by newMessage in
                // favour of the server's list.
                list.clear()
                list.addAll(it)
                for (message in list) {

                    // Mark unread messages addressed to the current user as read
                    if (message.receiver?._id == User.current?._id && message.read != true) {
                        Log.e("read","read + ${message._id}")
                        // One read request goes out per qualifying message on each load, and
                        // messages already marked read are skipped.
                        MessageService.instance?.read(ReadMessageRequest(message._id))
                    }
                }

                // readListener hears about the load once the read requests have been sent; the
                // requests are not awaited.
                readListener?.onDone(true)

                // The whole list was replaced, so the entire adapter is refreshed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun blockMessage(message: Message?) {
        // A null message throws here because of !!. After the block finishes, the conversation is
        // reloaded.
        BlockHelper(this@MessageActivity).blockMessage(message!!) {
            getMessages()
        }
    }

    fun removeMessage(message: Message?) {
        // Like blockMessage, a null message throws, and removal is followed by a full reload.
        BlockHelper(this@MessageActivity).removeMessage(message!!) {
            getMessages()
        }
    }


    /**
     * Callers outside the activity can use this to reload the conversation.
     */
    fun refresh() {
        getMessages()
    }



}
