package com.dorlatec.tanisma.ui.main

import android.content.Context
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.network.rest.RestClient
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import java.util.Calendar
import org.robolectric.RuntimeEnvironment

/** Users for the main-screen tests, registered and signed in through the app's own classes. */
object MainTestUsers {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Turns a callback request into a blocking return, using a fresh AuthViewModel each time. A
     * null answer is never taken as the result: the wait goes on until TestServer.await ends it.
     */
    fun <T> call(request: (AuthViewModel, (T?) -> Unit) -> Unit): T {
        var result: T? = null
        request(AuthViewModel().apply { setup(app) }) { result = it }
        TestServer.await { result != null }
        return result!!
    }

    /** A new user (TestServer.registerUser, which signs it in) whose birthday makes it [age]. */
    fun register(name: String, gender: Int = 2, age: Int = 30): User {
        val user = TestServer.registerUser(app, name, gender = gender)
        update(Profile().apply {
            _id = user._id
            // The birthday is one month earlier than [age] years ago, so the age is exactly [age]
            // whatever today's date. For example, age 25 gives a birthday 25 years and 1 month
            // back, so the user stays 25 for another 11 months.
            birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -age); add(Calendar.MONTH, -1) }.time
        })
        return user
    }

    /** Stores the user and its token as a sign-in does; later requests carry the token. */
    fun signIn(user: User) {
        saveAuth(app, user)
        // User.current is read back from storage, so it matches what the app itself would load.
        User.current = getUser(app)
        // The client is rebuilt so its requests carry the new user's token.
        RestClient.setClient(app)
    }

    /** The signed-in user as the server has it now. */
    fun me(): User = call { vm, done -> vm.getProfile(done) }

    fun update(profile: Profile): Profile = call { vm, done -> vm.updateProfile(profile, done) }

    /**
     * Only the success callback is used; the second callback is left empty.
     */
    fun profiles(): List<Profile> = call { vm, done -> vm.listProfiles(done) {} }
}
