package com.dorlatec.tanisma

import com.dorlatec.tanisma.ui.main.MainTestUsers.register
import com.dorlatec.tanisma.ui.main.MainTestUsers.signIn
import com.onesignal.OneSignal
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityPushTest {
    @Test
    fun aPushIdFromOneSignalIsStoredOnTheServer() {
        val me = register("Bildirimli")
        signIn(me)
        // The id is handed in only after the activity is set up, because only observers registered
        // by then are told about it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // OneSignal's server can't be reached here: the id is handed in where OneSignal hands on the one its server
        // gives (no public call does), and OneSignal tells its registered observers.
        OneSignal::class.java.getDeclaredMethod("updateUserIdDependents", String::class.java)
            .apply { isAccessible = true }.invoke(null, "push-42")

        val request = Request.Builder().url(TestServer.url + "/users/me")
            .header("Authorization", "Bearer ${me.token}").build()
        // This polls the user's own profile with its token until the server has stored the id. A
        // missing body throws instead of waiting.
        TestServer.await { OkHttpClient().newCall(request).execute().body()!!.string().contains("\"ftoken\":\"push-42\"") }
    }
}
