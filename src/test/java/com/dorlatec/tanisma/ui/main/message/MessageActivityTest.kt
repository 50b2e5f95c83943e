package com.dorlatec.tanisma.ui.main.message

import android.os.Looper
import android.widget.TextView
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.service.MessageService
import com.dorlatec.tanisma.service.SocketHandler
import com.dorlatec.tanisma.tools.BuyCoinDialog
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.main.message.ChatUsers.coins
import com.dorlatec.tanisma.ui.main.message.ChatUsers.register
import com.dorlatec.tanisma.ui.main.message.ChatUsers.signIn
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    @After
    fun tearDown() {
        MessageService.instance?.let { SocketHandler.closeConnection() }
        MessageService.instance = null
    }

    /** Signs [me] in with its socket service running and opens the chat with [other]. */
    private fun openChat(me: User, other: User): MessageActivity {
        signIn(me)
        val service = Robolectric.buildService(MessageService::class.java).create().startCommand(0, 1).get()
        TestServer.await { service.connected }
        MessageActivity.messageDialog = null
        MessageActivity.profile = other.profile()
        // The host starts Picasso through its provider; Robolectric starts no providers itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(MessageActivity::class.java).setup().get()
    }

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
        TestServer.await { chat.list.firstOrNull()?._id != null }
        assertEquals("Selam Buse", chat.list[0].message)
        signIn(buse)
        var dialogs: List<MessageDialog>? = null
        AuthViewModel().getMessageDialogs { dialogs = it }
        TestServer.await { dialogs != null }
        assertEquals("Selam Buse", dialogs!!.single().lastMessage?.message)
        signIn(ali)

        val before = coins()
        chat.binding!!.editProfile2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gifts = chat.supportFragmentManager.findFragmentByTag("gift") as SendGiftFragment
        TestServer.await { gifts.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        gifts.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestServer.await { chat.list.size == 2 && chat.list[0]._id != null }
        assertEquals(before - gifts.list!![0].value!!, coins())

        chat.removeMessage(chat.list[1])
        TestServer.await { chat.list[1].deleted }
        shadowOf(Looper.getMainLooper()).idle()
        val row = chat.binding!!.messagesList.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(chat.getString(R.string.message_has_been_deleted), row.findViewById<TextView>(R.id.message).text)
    }

    @Test
    fun withNoCoinsTheBuyCoinDialogOpensInsteadOfSending() {
        val buse = register("Buse")
        val ali = register("Ali")
        signIn(ali)
        ChatUsers.setCoins(ali, 0)
        val chat = openChat(ali, buse)
        TestServer.await { User.current?.coins == 0 }

        chat.type("Selam")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(chat.supportFragmentManager.findFragmentByTag("buyCoin") is BuyCoinDialog)
        assertTrue(chat.list.isEmpty())
    }
}
