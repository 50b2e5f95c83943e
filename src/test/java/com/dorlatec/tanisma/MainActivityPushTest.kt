package com.dorlatec.tanisma

import com.dorlatec.tanisma.ui.main.MainTestUsers.register
import com.dorlatec.tanisma.ui.main.MainTestUsers.signIn
import com.onesignal.OSSubscriptionState
import com.onesignal.OSSubscriptionStateChanges
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityPushTest {
    @Test
    fun subscriptionChangeStoresThePushIdOnTheServer() {
        val me = register("Bildirimli")
        signIn(me)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // OneSignal builds its states itself; the test makes one holding a new push id.
        val state = OSSubscriptionState::class.java
            .getDeclaredConstructor(Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.newInstance(true, true)
        OSSubscriptionState::class.java.getDeclaredField("userId").apply { isAccessible = true }.set(state, "push-42")
        activity.onOSSubscriptionChanged(OSSubscriptionStateChanges(state, state))

        val request = Request.Builder().url(TestServer.url + "/users/me")
            .header("Authorization", "Bearer ${me.token}").build()
        TestServer.await { OkHttpClient().newCall(request).execute().body()!!.string().contains("\"ftoken\":\"push-42\"") }
    }
}
