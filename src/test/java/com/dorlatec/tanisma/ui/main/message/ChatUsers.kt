package com.dorlatec.tanisma.ui.main.message

import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.message.Message
import com.dorlatec.tanisma.model.message.NewMessage
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import org.robolectric.RuntimeEnvironment

/** Users of the chat tests, registered, signed in and served through the app's own AuthViewModel. */
object ChatUsers {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> call(request: (AuthViewModel, (T?) -> Unit) -> Unit): T {
        TestServer.url
        var result: T? = null
        request(AuthViewModel().also { it.setup(app) }) { result = it }
        TestServer.await { result != null }
        return result!!
    }

    fun register(name: String): User = TestServer.registerUser(app, name)

    /** Stores the user and its token as a sign-in does; later requests carry its token. */
    fun signIn(user: User) {
        saveAuth(app, user)
        User.current = getUser(app)
        AuthViewModel().setup(app)
    }

    fun send(to: User, text: String): Message = call { vm, done ->
        vm.sendMessage(NewMessage().apply { message = text; receiver = to._id }, done)
    }

    fun coins(): Int = call<User> { vm, done -> vm.getProfile(done) }.coins!!

    fun setCoins(user: User, coins: Int) = call<Profile> { vm, done ->
        vm.updateProfile(Profile().apply { _id = user._id; this.coins = coins }, done)
    }
}
