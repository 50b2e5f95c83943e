/*
 * Checks the coin purchase screen. Tapping the first package's buy button without a billing
 * connection only shows a toast and leaves the new user's balance at 100. A coin_100 purchase
 * reported through onPurchasesUpdated raises the balance to 200 and opens the payment result
 * screen. That screen's check button fetches a new result that is still successful and keeps the
 * same balance.
 */
package com.dorlatec.tanisma.ui.main.message

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.adapters.PackagesViewHolder
import com.dorlatec.tanisma.model.auth.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BuyTokenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.url
        TestServer.registerUser(app)
    }

    @Test
    fun tapWithoutStoreCreditsNothingAndReportedPurchaseIsCredited() {
        val activity = Robolectric.buildActivity(BuyTokenActivity::class.java).setup().get()
        TestServer.await { activity.binding.recyclerView.adapter?.itemCount == 3 }
        // Idling lays out the rows so the view holder at position 0 exists.
        shadowOf(activity.mainLooper).idle()
        val holder = activity.binding.recyclerView.findViewHolderForAdapterPosition(0) as PackagesViewHolder
        holder.buy.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("BillingClient henüz hazır değil."))
        var coins: Int? = null
        // coins stays null until the update callback runs, which the wait below polls on.
        User.current!!.update(app) { coins = it?.coins }
        TestServer.await { coins != null }
        // 100 is the balance a newly registered user has here, unchanged by the failed tap.
        assertEquals(100, coins)

        val purchase = Purchase(
            """{"productId":"coin_100","purchaseToken":"test-${System.nanoTime()}","purchaseState":0}""", "")
        activity.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        TestServer.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PaymentResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // 100 starting coins plus the coin_100 package gives 200.
        assertEquals(200, User.current!!.coins)

        val result = Robolectric.buildActivity(PaymentResultActivity::class.java).setup().get()
        assertEquals("200", result.binding.coin.text.toString())
        val shown = PaymentResultActivity.paymentResult
        result.binding.check.performClick()
        // Identity is compared, not equality, so the wait ends only when the check has replaced
        // the stored result.
        TestServer.await { PaymentResultActivity.paymentResult !== shown }
        assertEquals(true, PaymentResultActivity.paymentResult!!.success)
        assertEquals("200", result.binding.coin.text.toString())
    }
}
