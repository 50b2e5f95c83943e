package com.dorlatec.tanisma.ui.main

import android.content.Context
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.RegisterRequest
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import java.util.Calendar
import org.robolectric.RuntimeEnvironment

/** Users for the main-screen tests, registered and signed in through the app's own classes. */
object MainTestUsers {
    val app: Context get() = RuntimeEnvironment.getApplication()

    private fun <T> call(request: (AuthViewModel, (T?) -> Unit) -> Unit): T {
        TestServer.url
        var result: T? = null
        request(AuthViewModel().apply { setup(app) }) { result = it }
        TestServer.await { result != null }
        return result!!
    }

    fun register(name: String, gender: Int = 2, age: Int = 30): User = call { vm, done ->
        vm.register(RegisterRequest().apply {
            this.name = name
            phone = "5" + (100000000..999999999).random()
            password = "sifre123"
            birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -age); add(Calendar.MONTH, -1) }.time
            this.gender = gender
            city = "Ankara"
        }, done)
    }

    /** Stores the user and its token as a sign-in does. */
    fun signIn(user: User) {
        saveAuth(app, user)
        User.current = getUser(app)
    }

    /** The signed-in user as the server has it now. */
    fun me(): User = call { vm, done -> vm.getProfile(done) }

    fun update(profile: Profile): Profile = call { vm, done -> vm.updateProfile(profile, done) }

    fun profiles(): List<Profile> = call { vm, done -> vm.listProfiles(done) {} }
}
