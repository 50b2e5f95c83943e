/*
 * Runs an Android started service that keeps a socket.io connection open through SocketHandler and
 * passes incoming chat events to listener fields. onStartCommand creates and connects the socket,
 * and once it connects the service sends the stored auth token on "subscribe/connect". When the
 * server answers on "subscribe/callback", the service marks itself connected and announces the
 * user as online. Incoming "new-message" and "message-reject" events are parsed with Gson and
 * handed to newMessageListener and rejectListener. Other code reaches the service through the
 * static instance to emit messages, read receipts and online status.
 */
package com.dorlatec.tanisma.service

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.provider.ContactsContract
import android.util.Log
import com.dorlatec.tanisma.interfaces.Listener
import com.dorlatec.tanisma.model.auth.NewMessageResponse
import com.dorlatec.tanisma.model.auth.OnlineRequest
import com.dorlatec.tanisma.model.auth.ReadMessageRequest
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.SocketAuthRequest
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.model.message.MessageDialog
import com.dorlatec.tanisma.model.message.NewMessage
import com.dorlatec.tanisma.tools.getAuthToken
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * The socket state lives in SocketHandler, so this service only registers handlers on it and emits
 * events through it.
 */
class MessageService : Service() {

    var mBinder = Binder()

    /**
     * Invoked from inside the socket event handlers, so it runs on whatever thread the socket
     * library delivers events on.
     */
    var newMessageListener: Listener<NewMessageResponse>? = null
    var rejectListener: Listener<NewMessageResponse>? = null

    var onlineListener: Listener<ContactsContract.Profile>? = null
    var startDialogListener: Listener<MessageDialog>? = null

    var listMessageListener: Listener<List<Message>>? = null
    var listDialogListener: Listener<List<MessageDialog>>? = null

    /**
     * Becomes false when no auth token is stored at connect time, and true once the server answers
     * on "subscribe/callback".
     */
    var connected: Boolean = false

    /**
     * START_STICKY asks the system to restart the service after it is killed, which runs this
     * method again and so builds a fresh socket.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startSocket()
        instance = this
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The socket is replaced, then connected, then given its handlers, and any exception is
     * printed instead of stopping the service from starting.
     */
    fun startSocket() {
        try {
            SocketHandler.setSocket()
            SocketHandler.establishConnection()
            runSocket()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {

        stopSocket()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        stopSocket()
        super.onDestroy()
    }

    /**
     * Every handler except "connect" is registered inside the "connect" handler, so they are set
     * up again on each connection. The off(...) before each on(...) removes the earlier copy, so
     * each event reaches one handler rather than one per reconnect.
     */
    private fun runSocket() {

        SocketHandler.getSocket().on("connect") {
            // With a token, the service subscribes by emitting it as a SocketAuthRequest, and
            // without one it emits nothing and stays disconnected.
            getAuthToken(this@MessageService)?.let {
                val authRq = SocketAuthRequest()
                authRq.token = it
                val socketAuth = authRq.toJson()
                SocketHandler.getSocket().emit("subscribe/connect", JSONObject(socketAuth))
            } ?: run {
                connected = false
            }

            // Once the server confirms the subscription, the service marks itself connected and
            // then announces the current user as online.
            SocketHandler.getSocket().off("subscribe/callback").on("subscribe/callback") {
                connected = true
                setOnline()
                if (it != null) {
                    if (it.isNotEmpty()) {
                        Log.e("Service", "Socket connected")
                    }
                }
            }

            SocketHandler.getSocket().off("new-message").on("new-message") {
                if (it != null) {
                    if (it.isNotEmpty()) {
                        // The first argument is read as a JSON object. Something like
                        // {"data":{...}} is parsed in full into NewMessageResponse, while a
                        // payload with no "data" key still notifies the listener, but with an
                        // empty NewMessageResponse().
                        val message = it[0].toString()
                        if (JSONObject(message).has("data")) {
                            Gson().fromJson(message, NewMessageResponse::class.java)?.let { response ->
                                newMessageListener?.onDone(response)
                            }
                        } else {
                            newMessageListener?.onDone(NewMessageResponse())
                        }
                    }
                }
            }

            // Parsed the same way as "new-message", except that a null argument array also sends
            // an empty NewMessageResponse to rejectListener.
            SocketHandler.getSocket().off("message-reject").on("message-reject") {
                if (it != null) {
                    if (it.isNotEmpty()) {
                        val message = it[0].toString()
                        if (JSONObject(message).has("data")) {
                            Gson().fromJson(message, NewMessageResponse::class.java)?.let { response ->
                                rejectListener?.onDone(response)
                            }
                        } else {
                            rejectListener?.onDone(NewMessageResponse())
                        }
                    }
                } else {
                    rejectListener?.onDone(NewMessageResponse())
                }
            }
        }
    }

    companion object {
        /**
         * Set in onStartCommand and otherwise left as it is, so it can still point at a service
         * that has since been destroyed.
         */
        var instance: MessageService? = null

        /**
         * Compares class names in the ActivityManager's list of running services and returns true
         * on the first entry that matches MessageService.
         */
        fun ready(context: Context): Boolean {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (MessageService::class.java.getName() ==
                    service.service.getClassName()
                ) {
                    return true
                }
            }
            return false
        }
    }

    fun newMessage(newMessageRequest: NewMessage) {
        // Emits on the live socket, so setSocket must already have run, or getSocket throws
        // because its lateinit field is unset.
        SocketHandler.getSocket().emit("new-message", JSONObject(newMessageRequest.toJson()))
    }

    fun read(readMessageRequest: ReadMessageRequest) {
        SocketHandler.getSocket().emit("dialog/read", JSONObject(readMessageRequest.toJson()))
    }

    @Throws(JSONException::class)
    fun setOnline() {
        val onlineRequest = OnlineRequest()
        // If no user is logged in, the online request is sent with a null _id.
        onlineRequest._id = User.current?._id
        val onlineRequestStr = onlineRequest.toJson()
        SocketHandler.getSocket().emit("dialog/online", JSONObject(onlineRequestStr))
    }

    private fun stopSocket() {
        // Disconnects the socket but keeps the object, and the next startSocket replaces it.
        SocketHandler.closeConnection()
    }

    private fun isRunning(): Boolean {
        val className = this::class.java.name
        return isServiceRunning(className)
    }

    private fun isServiceRunning(serviceClassName: String): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningServices = activityManager.getRunningServices(100)
        var isRunning = false
        for (i in runningServices.indices) {

            if (runningServices[i].service.className == serviceClassName) {
                isRunning = runningServices[i].foreground
            }
        }
        return isRunning
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        val restartServiceIntent = Intent()
        restartServiceIntent.setClass(this, MessageService::class.java)

        super.onTaskRemoved(rootIntent)
    }

    fun registerListener(listener: Listener<NewMessageResponse>) {
        // Replaces any earlier listener, since only one new-message listener is kept at a time.
        newMessageListener = listener
    }

}
