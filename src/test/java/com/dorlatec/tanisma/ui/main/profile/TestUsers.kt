package com.dorlatec.tanisma.ui.main.profile

import android.content.Context
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.RegisterRequest
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.tools.saveAuth
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import kotlin.random.Random

/** Registers a new user on the server stand-in and signs it in as User.current. */
fun registerTestUser(context: Context): User {
    var user: User? = null
    AuthViewModel().apply { setup(context) }.register(RegisterRequest().apply {
        name = "Deniz"
        phone = "5" + Random.nextLong(100_000_000, 999_999_999)
        password = "123456"
        gender = 1
    }) { user = it }
    TestServer.await { user != null }
    saveAuth(context, user!!)
    User.current = getUser(context)
    return user!!
}
