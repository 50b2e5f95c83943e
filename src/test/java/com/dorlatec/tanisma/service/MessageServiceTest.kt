/*
 * Runs MessageService against the test server with two registered users. The service is started
 * without an intent and must report connected. A message Ali sends must then reach
 * newMessageListener with its text and sender, and Buse must show online. After a forced
 * reconnect, one new message must reach the listener exactly once, so the reconnect adds no second
 * handler.
 */
package com.dorlatec.tanisma.service

import android.app.Service
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.NewMessageResponse
import com.dorlatec.tanisma.ui.main.MainTestUsers
import com.dorlatec.tanisma.ui.main.message.ChatUsers.register
import com.dorlatec.tanisma.ui.main.message.ChatUsers.send
import com.dorlatec.tanisma.ui.main.message.ChatUsers.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageServiceTest {
    @After
    fun tearDown() {
        // The socket is closed only if a service instance was created. The static instance is then
        // cleared, so the next test starts with no service.
        MessageService.instance?.let { SocketHandler.closeConnection() }
        MessageService.instance = null
    }

    @Test
    fun subscribesWithTheStoredTokenGoesOnlineAndHearsANewMessage() {
        val ali = register("Ali")
        val buse = register("Buse")
        signIn(buse)
        // Started without an intent, as the system restarts a sticky service.
        val service = Robolectric.buildService(MessageService::class.java).create().get()
        (service as Service).onStartCommand(null, 0, 1)
        TestServer.await { service.connected }
        var heard: NewMessageResponse? = null
        service.newMessageListener = Listener { heard = it }

        // Signing in as Ali makes send go out from Ali. Buse's service keeps the socket it
        // subscribed with under her token.
        signIn(ali)
        send(buse, "Selam Buse")
        TestServer.await { heard != null }
        assertEquals("Selam Buse", heard?.data?.message)
        assertEquals(ali._id, heard?.data?.sender?._id)
        // Buse's service told the server she is online once subscribed.
        assertEquals(true, MainTestUsers.profiles().first { it._id == buse._id }.online)

        // After the socket connects again, each message is still heard once.
        service.connected = false
        SocketHandler.getSocket().disconnect()
        SocketHandler.getSocket().connect()
        // connected was cleared before the disconnect, so this waits for the new connection rather
        // than passing on the old value.
        TestServer.await { service.connected }
        val heardAll = mutableListOf<NewMessageResponse>()
        service.newMessageListener = Listener { heardAll.add(it) }
        send(buse, "Yine selam")
        TestServer.await { heardAll.isNotEmpty() }
        // The looper keeps running for a second, so a duplicate delivery would arrive before the
        // count is checked.
        TestServer.settle()
        assertEquals(1, heardAll.size)
    }
}
