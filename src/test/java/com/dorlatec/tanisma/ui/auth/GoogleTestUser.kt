package com.dorlatec.tanisma.ui.auth

import org.robolectric.RuntimeEnvironment
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.LoginRequest
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth

/** Signs in a new Google account (it has an e-mail and no phone) and stores it as a sign-in does. */
fun googleTestUser(): User {
    TestServer.url
    val context = RuntimeEnvironment.getApplication()
    var user: User? = null
    // A random address makes each call create a new account instead of signing in an existing one.
    val request = LoginRequest().apply { email = "g${(100000..999999).random()}@gmail.com" }
    AuthViewModel().apply { setup(context) }.loginWithGoogle(request, { user = it }, { throw AssertionError(it) })
    TestServer.await { user != null }
    // The user is stored the same way a sign-in stores it, so getUser and User.current both see
    // it.
    saveAuth(context, user!!)
    User.current = getUser(context)
    return user!!
}
