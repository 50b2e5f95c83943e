package com.dorlatec.tanisma.ui.main.message

import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.model.message.NewMessage
import com.dorlatec.tanisma.ui.main.MainTestUsers
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment

/** Users of the chat tests, registered, signed in and served through the app's own AuthViewModel. */
object ChatUsers {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * TestServer.registerUser signs the new user in as well.
     */
    fun register(name: String): User = TestServer.registerUser(app, name)

    fun signIn(user: User) = MainTestUsers.signIn(user)

    /**
     * Sent as the signed-in user, through the app's own request path.
     */
    fun send(to: User, text: String): Message = MainTestUsers.call { vm, done ->
        vm.sendMessage(NewMessage().apply { message = text; receiver = to._id }, done)
    }

    /** Sends a text as [from] with its own token, past the app's client, so the app stays signed in as it is. */
    fun sendAs(from: User, to: User, text: String) =
        (URL("${TestServer.url}/messages/add").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            // The request uses the sender's own token, not the token the app holds.
            setRequestProperty("Authorization", "Bearer ${from.token}")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(JSONObject().put("message", text).put("receiver", to._id).toString().toByteArray()) }
            // Any answer but 200 throws, so a rejected send fails the test here.
            check(responseCode == 200)
        }

    /**
     * Reads the signed-in user's current balance from the server.
     */
    fun coins(): Int = MainTestUsers.call<User> { vm, done -> vm.getProfile(done) }.coins!!

    fun setCoins(user: User, coins: Int) = MainTestUsers.call<Profile> { vm, done ->
        vm.updateProfile(Profile().apply { _id = user._id; this.coins = coins }, done)
    }
}
