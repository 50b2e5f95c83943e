/*
 * Covers the chat screen with a live socket service. chatController signs a user in, starts
 * MessageService and waits for it to connect, then clears the static dialog and sets the partner
 * profile, so each test opens a fresh chat. tearDown closes the socket and clears the service
 * instance. The tests send texts, coins and gifts and delete a message, block the partner from the
 * header menu, and check that a destroyed chat ignores new messages. They also long-press an older
 * picture after scrolling, and check that a server rejection or an empty balance opens the
 * buy-coin dialog.
 */
package com.dorlatec.tanisma.ui.main.message

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.model.message.NewMessage
import com.dorlatec.tanisma.model.packages.Packages
import com.dorlatec.tanisma.service.MessageService
import com.dorlatec.tanisma.service.SocketHandler
import com.dorlatec.tanisma.tools.BuyCoinDialog
import com.dorlatec.tanisma.tools.SendCoinFragment
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.main.MainTestUsers
import com.dorlatec.tanisma.ui.main.message.ChatUsers.coins
import com.dorlatec.tanisma.ui.main.message.ChatUsers.register
import com.dorlatec.tanisma.ui.main.message.ChatUsers.send
import com.dorlatec.tanisma.ui.main.message.ChatUsers.signIn
import com.dorlatec.tanisma.ui.main.profile.ProfileActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    @After
    fun tearDown() {
        // Without clearing the static instance, the next test would see this test's service.
        MessageService.instance?.let { SocketHandler.closeConnection() }
        MessageService.instance = null
    }

    /** Signs [me] in with its socket service running and opens the chat with [other]. */
    private fun openChat(me: User, other: User): MessageActivity = chatController(me, other).get()

    private fun chatController(me: User, other: User): ActivityController<MessageActivity> {
        signIn(me)
        val service = Robolectric.buildService(MessageService::class.java).create().startCommand(0, 1).get()
        TestServer.await { service.connected }
        // messageDialog is static; clearing it keeps an earlier test's dialog from being reused.
        MessageActivity.messageDialog = null
        MessageActivity.profile = other.profile()
        return Robolectric.buildActivity(MessageActivity::class.java).setup()
    }

    /**
     * Sending goes through the input view's own button, the path a user's tap takes.
     */
    private fun MessageActivity.type(text: String) {
        binding!!.inputView.inputEditText.setText(text)
        binding!!.inputView.button.performClick()
    }

    @Test
    fun sendsTextAndGiftAndDeletes() {
        val buse = register("Buse")
        val ali = register("Ali")
        val chat = openChat(ali, buse)

        chat.type("Selam Buse")
        // Waiting for a server id, rather than on the list's size, tells the saved message apart
        // from one only shown.
        TestServer.await { chat.list.firstOrNull()?._id != null }
        assertEquals("Selam Buse", chat.list[0].message)
        signIn(buse)
        var dialogs: List<MessageDialog>? = null
        // Signed in as the receiver, the user has exactly one dialog, whose last message is the
        // text just sent.
        AuthViewModel().getMessageDialogs { dialogs = it }
        TestServer.await { dialogs != null }
        assertEquals("Selam Buse", dialogs!!.single().lastMessage?.message)
        // Back to the sender, since the rest of the test acts from the open chat.
        signIn(ali)

        // The new dialog opened with a coin message, below the first text; coins are sent on it.
        ChatUsers.setCoins(ali, 1000)
        // Refreshing the current user lets the chat see the new balance of 1000.
        User.current!!.update(chat) {}
        TestServer.await { chat.list.size == 2 && User.current?.coins == 1000 }
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the coin message, older than the text at 0; its send button opens the
        // send-coin dialog.
        chat.binding!!.messagesList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button is off while the coins are saved, so a second tap sends nothing; closing the
        // dialog meanwhile loses nothing.
        val sendCoin = chat.supportFragmentManager.findFragmentByTag("sendCoin") as SendCoinFragment
        sendCoin.binding.buy.performClick()
        assertFalse(sendCoin.binding.buy.isEnabled)
        sendCoin.dismiss()
        // 300 coins are sent, leaving 1000 − 300 = 700 on the server.
        TestServer.await { chat.list[1].sendedCoin == 300 }
        assertEquals(700, coins())

        chat.binding!!.editProfile2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gifts = chat.supportFragmentManager.findFragmentByTag("gift") as SendGiftFragment
        TestServer.await { gifts.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        gifts.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestServer.await { chat.list.size == 3 && chat.list[0]._id != null }
        // The gift costs its value in coins, so the balance is 700 minus the first gift's value,
        // and the list grows to three.
        assertEquals(700 - gifts.list!![0].value!!, coins())

        // The deleted message keeps its row, which then shows the deleted-message text.
        chat.removeMessage(chat.list[1])
        TestServer.await { chat.list[1].deleted }
        shadowOf(Looper.getMainLooper()).idle()
        val row = chat.binding!!.messagesList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(chat.getString(R.string.message_has_been_deleted), row.findViewById<TextView>(R.id.message).text)
    }

    @Test
    fun theHeaderMenuBlocksThePartnerAndAClosedChatIsNoLongerReloaded() {
        val buse = register("Buse")
        val ali = register("Ali")
        val can = register("Can")
        ProfileActivity.profile = can.profile() // the last profile seen, not the chat's partner
        val controller = chatController(ali, buse)

        // The header menu blocks the chat's own partner, then the chat closes.
        val chat = controller.get()
        chat.binding!!.editProfile.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Index 0 of the header menu is the block action.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        TestServer.await { chat.isFinishing }
        // Only the chat's partner is blocked, not the profile left in ProfileActivity.
        assertTrue(User.current!!.blockedUsers!!.contains(buse._id))
        assertFalse(User.current!!.blockedUsers!!.contains(can._id))

        // Closed, it takes back its listeners: a new message no longer reloads it.
        controller.pause().stop().destroy()
        // The size before the new message; it must not change after the server work settles.
        val shown = chat.list.size
        ChatUsers.sendAs(buse, ali, "Orada mısın?")
        TestServer.settle()
        assertEquals(shown, chat.list.size)
    }

    @Test
    fun aLongPressOnAnOlderPictureOpensItsMenu() {
        val buse = register("Buse")
        val ali = register("Ali")
        // Buse, a VIP member, sends a picture, twenty texts, then the same picture again.
        signIn(buse)
        var vip: Packages? = null
        // A nanoTime key gives each run a VIP purchase the server has not seen.
        AuthViewModel().apply { setup(RuntimeEnvironment.getApplication()) }
            .buyVipPackage(Packages().apply { _id = "vp1"; googleKey = "test-${System.nanoTime()}" }) { vip = it }
        TestServer.await { vip != null }
        // The sender gets coins as well before sending the twenty texts and two pictures.
        ChatUsers.setCoins(buse, 1000)
        fun picture() = MainTestUsers.call<Message> { vm, done ->
            vm.sendMessage(NewMessage().apply { message = "Resim"; image = "${TestServer.url}/uploads/gifts/gul.png"; receiver = ali._id }, done)
        }
        picture()
        repeat(20) { send(ali, "Mesaj $it") }
        picture()

        val chat = openChat(ali, buse)
        TestServer.await { chat.list.size == 23 } // with the coin message that opened the dialog
        val rows = chat.binding!!.messagesList
        // Index 0 is the newest message, so scrolling to 22 shows the oldest rows: the coin
        // message at 22 and the older picture at 21.
        rows.scrollToPosition(22)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rows.findViewHolderForAdapterPosition(0)) // the newer picture is off screen
        val before = ShadowPopupMenu.getLatestPopupMenu()
        rows.findViewHolderForAdapterPosition(21)!!.itemView.performLongClick()
        // A different latest popup proves the long press opened a new menu rather than the check
        // finding an old one.
        assertNotSame(before, ShadowPopupMenu.getLatestPopupMenu())
    }

    @Test
    fun theBuyCoinDialogOpensWhenTheServerRejectsATextOrNoCoinsAreLeft() {
        val buse = register("Buse")
        val ali = register("Ali")
        signIn(ali)
        // The balance is set before the chat opens; the wait below makes sure the current user has
        // it.
        ChatUsers.setCoins(ali, 15)
        val chat = openChat(ali, buse)
        TestServer.await { User.current?.coins == 15 }

        // Both pass the coin checks; the server takes the first and rejects the second over the socket.
        chat.type("Bir")
        chat.type("İki")
        TestServer.await { ShadowToast.getTextOfLatestToast()?.contains(chat.getString(R.string.message_could_not_be_sent)) == true }
        // Two rows remain: the coin message and the one accepted text, with the rejected text gone
        // from the list.
        TestServer.await { chat.list.count { it.coinMessage != true && it._id != null } == 1 && chat.list.size == 2 }
        // 600 ms lets the dialog's delayed opening run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(chat.supportFragmentManager.findFragmentByTag("buyCoin") is BuyCoinDialog)

        ChatUsers.setCoins(ali, 0)
        User.current!!.update(chat) {}
        TestServer.await { User.current?.coins == 0 }
        (chat.supportFragmentManager.findFragmentByTag("buyCoin") as BuyCoinDialog).dismiss()
        // Idling completes the dismissal, so the tag is gone before the next send reopens the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(chat.supportFragmentManager.findFragmentByTag("buyCoin"))
        chat.type("Üç")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(chat.supportFragmentManager.findFragmentByTag("buyCoin") is BuyCoinDialog)
        // With no coins the text is never added, so the list stays at two.
        assertEquals(2, chat.list.size)
    }
}
