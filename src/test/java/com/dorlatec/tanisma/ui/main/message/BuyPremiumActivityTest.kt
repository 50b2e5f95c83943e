/*
 * Checks the VIP purchase screen for a freshly registered user. It waits for three packages in
 * both the list and the slider and checks that one is preselected. A buy tap without a ready
 * billing client only shows a toast, and a purchase reported through onPurchasesUpdated makes the
 * current user VIP once the server has it.
 */
package com.dorlatec.tanisma.ui.main.message

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.TestServer
import com.dorlatec.tanisma.model.auth.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BuyPremiumActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.url
        TestServer.registerUser(app)
    }

    @Test
    fun listsVipPackagesAndReportedPurchaseMakesVip() {
        val activity = Robolectric.buildActivity(BuyPremiumActivity::class.java).setup().get()
        TestServer.await {
            activity.binding.recyclerView.adapter?.itemCount == 3 && activity.binding.rvSlider.adapter?.itemCount == 3
        }
        assertEquals(true, activity.selected?.selected)
        activity.binding.buy.performClick()
        // No billing connection exists here, so the tap ends at the not-ready toast and the user
        // stays non-VIP.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.billing_not_ready)))
        assertFalse(User.current!!.isVip())

        // The purchase JSON carries the selected package's sku and a nanoTime token, so each run
        // reports a purchase token not seen before.
        val purchase = Purchase(
            """{"productId":"${activity.selected!!.sku}","purchaseToken":"test-${System.nanoTime()}","purchaseState":0}""", "")
        activity.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        TestServer.await { User.current!!.isVip() }
    }
}
