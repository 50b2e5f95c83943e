/*
 * Checks the message list page with a running socket service. Two users send texts to the
 * signed-in user; the list must show two dialogs with each one's last text and unread count. A
 * message that arrives while the list is shown must update the top row, and a search must narrow
 * the list. Tapping a row opens the chat fragment with that dialog's messages. tearDown closes the
 * socket and clears the service's static instance before the next test.
 */
package com.dorlatec.tanisma.ui.main

import android.os.Looper
import android.widget.TextView
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.adapters.MessageListAdapter
import com.dorlatec.tanisma.service.MessageService
import com.dorlatec.tanisma.service.SocketHandler
import com.dorlatec.tanisma.ui.main.message.ChatUsers.register
import com.dorlatec.tanisma.ui.main.message.ChatUsers.send
import com.dorlatec.tanisma.ui.main.message.ChatUsers.sendAs
import com.dorlatec.tanisma.ui.main.message.ChatUsers.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageListFragmentTest {
    @After
    fun tearDown() {
        MessageService.instance?.let { SocketHandler.closeConnection() }
        MessageService.instance = null
    }

    @Test
    fun showsDialogsWithLastMessageAndUnreadCountSearchesAndOpensAChat() {
        val me = register("Buse")
        val ali = register("Ali")
        val can = register("Can")
        signIn(ali)
        send(me, "Selam")
        send(me, "Nasılsın?")
        signIn(can)
        send(me, "Merhaba")
        signIn(me)
        val service = Robolectric.buildService(MessageService::class.java).create().startCommand(0, 1).get()
        // The page opens only after the socket connects, so a message sent later reaches it live.
        TestServer.await { service.connected }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 is the message list.
        activity.binding.viewPager.currentItem = 2
        val fragment = activity.messageListFragment
        val list = fragment.binding!!.recyclerView
        TestServer.await { list.adapter?.itemCount == 2 }
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest dialog sorts first, so the earlier sender's dialog is row 1.
        assertEquals("Ali", row(1, R.id.name))
        assertEquals("Nasılsın?", row(1, R.id.last_message))
        assertEquals("3", row(1, R.id.unread_count)) // with the coin message that opened the dialog

        // A new message from Can while the list is shown refreshes it.
        sendAs(can, me, "Orada mısın?")
        // The refreshed dialog is at index 0 because its new message makes it the newest.
        TestServer.await { (list.adapter as MessageListAdapter).data?.firstOrNull()?.lastMessage?.message == "Orada mısın?" }

        // A lowercase query still matches the capitalised name, leaving one row.
        fragment.binding!!.search.setText("al")
        TestServer.await { list.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ali", row(0, R.id.name))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = fragment.messageFragment!!
        // Three messages: the two texts and the coin message that opened the dialog.
        TestServer.await { chat.list.size == 3 }
        assertEquals("Ali", chat.binding!!.name.text.toString())
    }
}
