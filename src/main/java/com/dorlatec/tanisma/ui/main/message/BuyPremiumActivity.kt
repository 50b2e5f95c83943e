/*
 * Loads the VIP slides and the VIP package list through AuthViewModel and keeps the chosen package
 * in selected. buyVip asks Play for that package's sku as a subscription and opens the purchase
 * sheet. Play then reports to onPurchasesUpdated, which matches each purchased item to a package
 * in list by sku. It sends the package with the purchase token to the server, acknowledges the
 * purchase, and refreshes the current user. The billing connection is opened in onResume and ended
 * in onDestroy, and buyVip refuses to go on while it is not ready.
 */
package com.dorlatec.tanisma.ui.main.message

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dorlatec.tanisma.R
import com.dorlatec.tanisma.adapters.PackagesAdapter2
import com.dorlatec.tanisma.adapters.intro.PremiumAdapter
import com.dorlatec.tanisma.databinding.ActivityBuyPremiumBinding
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.packages.Packages
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.alertSuccess
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity

/**
 * VIP slides and VIP packages; the selected package is bought as a Play subscription and a
 * reported purchase is sent to the server, which makes the user VIP.
 */
class BuyPremiumActivity : LoadingActivity(), PurchasesUpdatedListener {

    lateinit var binding: ActivityBuyPremiumBinding
    val viewModel = AuthViewModel()
    /**
     * Stays null until listPackagesVip answers. onPurchasesUpdated finds packages here by sku, so
     * a purchase reported before the list arrives is skipped.
     */
    var list: List<Packages>? = null
    /**
     * Set to the first package when the list loads and replaced on each tap. While it is null,
     * buyVip stops with no_package_to_buy.
     */
    var selected: Packages? = null
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setListener(this) sends every purchase result to onPurchasesUpdated;
        // enablePendingPurchases must be called before build, or the library refuses to build the
        // client.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        viewModel.setup(this)
        binding.back.setOnClickListener { onBackPressed() }
        binding.buy.setOnClickListener { buyVip() }

        viewModel.getVipSliders {
            val adapter = PremiumAdapter()
            adapter.list = it
            binding.rvSlider.adapter = adapter
            binding.indicatorView.setupWithViewPager(binding.rvSlider)
        }
        // Only the package list shows the loading overlay; the slides load without it.
        showLoading()
        viewModel.listPackagesVip {
            hideLoading()
            list = it
            val adapter = PackagesAdapter2()
            adapter.list = it
            // The first package starts selected, so the buy button works without a tap.
            it?.firstOrNull()?.let { first ->
                adapter.select(first)
                selected = first
            }
            adapter.listener = { selected = it }
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Looks up the selected package on Play and opens the purchase sheet; the outcome arrives in
     * onPurchasesUpdated.
     */
    fun buyVip() {
        val sku = selected?.sku
        if (sku == null) {
            alertError(getString(R.string.no_package_to_buy))
            return
        }
        // The connection is false until onResume's startConnection completes, and false again
        // after a disconnect. It is retried only on the next onResume, not here.
        if (!billingClient.isReady) {
            alertError(getString(R.string.billing_not_ready))
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // The query asks for SUBS, so a sku that Play does not know as a subscription comes back
        // empty and shows billing_not_ready. One sku is requested, so element 0 is the selected
        // package.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.isNullOrEmpty()) {
                alertError(getString(R.string.billing_not_ready))
                return@querySkuDetailsAsync
            }
            billingClient.launchBillingFlow(
                this,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList[0]).build()
            )
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed purchase ends here with no message to the user.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            return
        }
        for (purchase in purchases) {
            // Matches on the purchase's first sku only. A pending purchase, or one whose sku is
            // not in list, is skipped without feedback.
            val packages = list?.find { it.sku == purchase.skus.firstOrNull() }
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || packages == null) continue
            // The token is written onto the shared package object in list and travels to the
            // server with it.
            packages.googleKey = purchase.purchaseToken
            showLoading()
            // The purchase is acknowledged only after the server accepts it (non-null result). On
            // a server failure it stays unacknowledged and the error is shown. The acknowledge
            // result itself is ignored.
            viewModel.buyVipPackage(packages) { result ->
                if (result == null) {
                    hideLoading()
                    alertError(getString(R.string.error_occured))
                    return@buyVipPackage
                }
                // An unacknowledged subscription is refunded by Play.
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                ) {}
                // The user is reloaded so the new VIP state is seen. The overlay is hidden and
                // success shown only in this callback.
                User.current?.update(this) {
                    hideLoading()
                    alertSuccess(getString(R.string.vip_bought))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. Both callbacks are empty, so a failed or lost connection only
        // shows up when buyVip checks isReady.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
    }

    override fun onDestroy() {
        // The connection is ended before the activity itself is torn down.
        billingClient.endConnection()
        super.onDestroy()
    }
}
