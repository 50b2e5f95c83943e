/*
 * Drives AuthViewModel against the test server with a random 10-digit phone that starts with 5.
 * Registering must return a token. Logging in with the same phone and password must give the same
 * _id and name. A wrong password must reach the failure callback with the server's Turkish
 * message.
 */
package com.dorlatec.tanisma.ui.auth

import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.auth.request.RegisterRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {

    @Test
    fun registerThenLoginAndRefusedLoginGetsTheReason() {
        // Reading url starts the server and sets the system property before the view model sends
        // any request.
        TestServer.url
        val model = AuthViewModel().apply { setup(RuntimeEnvironment.getApplication()) }
        val request = RegisterRequest().apply {
            name = "Ayşe"; phone = "5${(100000000..999999999).random()}"; password = "gizli123"; gender = 1
        }
        var registered: User? = null
        model.register(request) { registered = it }
        TestServer.await { registered != null }
        assertNotNull(registered?.token)

        var loggedIn: User? = null
        // The failure callback throws, so an unexpected refusal surfaces through await's looper
        // run and fails the test.
        model.login(request.phone!!, "gizli123", { loggedIn = it }, { throw AssertionError(it) })
        TestServer.await { loggedIn != null }
        assertEquals(registered?._id, loggedIn?._id)
        assertEquals("Ayşe", loggedIn?.name)

        var reason: String? = null
        model.login(request.phone!!, "yanlis", { throw AssertionError("logged in") }, { reason = it })
        TestServer.await { reason != null }
        assertEquals("Telefon numarası veya şifre hatalı.", reason)
    }
}
