/*
 * Holds the single socket.io Socket shared by the app, created from Routes.SOCKET_BASE_URL.
 * setSocket must run before any other method, or the lateinit field throws. The synchronized
 * methods serialize creating, connecting and closing the socket, but isConnected is left
 * unsynchronized.
 */
package com.dorlatec.tanisma.service

import com.dorlatec.tanisma.tools.Routes
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

object SocketHandler {

    private lateinit var mSocket: Socket

    @Synchronized
    fun setSocket() {
        try {
            // A new socket replaces the old one, which is closed first so it stops delivering events.
            if (::mSocket.isInitialized) mSocket.disconnect()
            // IO.socket only creates the client, and no connection is made until
            // establishConnection.
            mSocket = IO.socket(Routes.SOCKET_BASE_URL)
        } catch (e: URISyntaxException) {
        }
    }

    @Synchronized
    fun getSocket(): Socket {
        return mSocket
    }

    @Synchronized
    fun establishConnection() {
        // The call returns at once, and the "connect" event fires later, once the connection is
        // up.
        mSocket.connect()
    }

    @Synchronized
    fun closeConnection() {
        mSocket.disconnect()
    }

    fun isConnected(): Boolean {
        return mSocket.connected()
    }
}
