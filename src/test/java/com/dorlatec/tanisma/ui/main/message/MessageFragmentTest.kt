package com.dorlatec.tanisma.ui.main.message

import android.os.Looper
import com.dorlatec.tanisma.MainActivity
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.tools.BuyCoinDialog
import com.dorlatec.tanisma.ui.auth.file.UploadUrl
import com.dorlatec.tanisma.ui.main.message.ChatUsers.register
import com.dorlatec.tanisma.ui.main.message.ChatUsers.send
import com.dorlatec.tanisma.ui.main.message.ChatUsers.signIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @Test
    fun sendsOverRestAndShowsTheServersError() {
        val me = register("Buse")
        val ali = register("Ali")
        signIn(ali)
        send(me, "Selam")
        signIn(me)
        // Both fields are shared across sheets, so messageDialog is cleared to make this sheet
        // open from the profile alone.
        MessageFragment.messageDialog = null
        MessageFragment.profile = ali.profile()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = MessageFragment()
        sheet.show(activity.supportFragmentManager, "message")
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.await { sheet.list.size == 2 } // the coin message that opened the dialog, and Ali's text

        sheet.binding!!.inputView.inputEditText.setText("Merhaba Ali")
        sheet.binding!!.inputView.button.performClick()
        TestServer.await { sheet.list.size == 3 }
        // The newest message sits at index 0.
        assertEquals("Merhaba Ali", sheet.list[0].message)

        // The server's balance drops below a message's price while the sheet still holds the old one.
        ChatUsers.setCoins(me, 5)
        sheet.binding!!.inputView.inputEditText.setText("Orada mısın?")
        sheet.binding!!.inputView.button.performClick()
        TestServer.await { ShadowToast.getTextOfLatestToast()?.contains("Yetersiz jeton.") == true }
        // The refused text is not added, so the list stays at three.
        assertEquals(3, sheet.list.size)

        // A picture is for VIP members: the server refuses it and the sheet offers coins.
        sheet.newMessage(UploadUrl().apply { url = TestServer.url + "/uploads/gifts/gul.png" })
        TestServer.await {
            // The main looper is advanced on every poll so that work posted to it, such as showing
            // the coin dialog, can run while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet.childFragmentManager.findFragmentByTag("buyCoin") is BuyCoinDialog
        }
        assertEquals(3, sheet.list.size)

        // Opened with the dialog alone, the sheet takes the other user from it.
        MessageFragment.profile = null
        // Index 0 is the message just sent, so its dialog is the conversation with Ali.
        MessageFragment.messageDialog = sheet.list[0].messageDialog
        val again = MessageFragment()
        again.show(activity.supportFragmentManager, "again")
        shadowOf(Looper.getMainLooper()).idle()
        TestServer.await { again.list.size == 3 }
        assertEquals("Ali", again.binding!!.name.text.toString())
    }
}
