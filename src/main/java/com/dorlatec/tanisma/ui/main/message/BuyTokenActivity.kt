/*
 * Sells coin packages through Google Play Billing. The screen shows the user's coin balance and
 * loads the package list and app options through AuthViewModel. Clicking a listed package calls
 * buyToken, which looks up the product's details and launches the Play purchase flow. Play reports
 * results to onPurchasesUpdated, and each completed purchase goes to handlePurchase, which matches
 * it to a loaded package, sends it to the server through updateCoins and consumes it. The billing
 * connection opens in onResume and closes in onDestroy, and the outcome is handed to
 * PaymentResultActivity through its static fields.
 */
package com.dorlatec.tanisma.ui.main.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dorlatec.tanisma.adapters.PackagesAdapter
import com.dorlatec.tanisma.databinding.ActivityBuyTokenBinding
import com.dorlatec.tanisma.model.AppOptions
import com.dorlatec.tanisma.model.auth.Profile
import com.dorlatec.tanisma.model.auth.User
import com.dorlatec.tanisma.model.packages.Packages
import com.dorlatec.tanisma.model.packages.PaymentResult
import com.dorlatec.tanisma.tools.alertError
import com.dorlatec.tanisma.tools.getUser
import com.dorlatec.tanisma.ui.auth.AuthViewModel
import com.dorlatec.tanisma.ui.base.LoadingActivity
import com.dorlatec.tanisma.R
import com.google.android.material.snackbar.Snackbar

/**
 * Acts as its own PurchasesUpdatedListener, registered on the billing client in onCreate, so every
 * Play purchase result arrives in onPurchasesUpdated.
 */
class BuyTokenActivity : LoadingActivity(), PurchasesUpdatedListener {

    lateinit var binding: ActivityBuyTokenBinding

    /**
     * Holds the packages returned by the server and stays null until listPackages delivers a
     * non-null list. While it is null, buyToken refuses to start and handlePurchase cannot match a
     * purchase to a package.
     */
    var list: List<Packages>? = null

    var onBillingProcessorInitialized: Boolean = false
    /**
     * Built in onCreate, which runs before onResume, so the client exists by the time onResume
     * starts its connection.
     */
    private lateinit var billingClient: BillingClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyTokenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shows the cached coin count at once, or "0" when there is no current user or the user's
        // coins are null.
        User.current?.coins?.let {
            binding.coin.text = User.current?.coins.toString()
        } ?: run {
            binding.coin.text = "0"
        }

        binding.progressBar.visibility = View.VISIBLE
        // Refreshes the user from the server and then repeats the same display with the fresh
        // value, hiding the spinner.
        User.current?.update(this) {
            binding.progressBar.visibility = View.GONE
            User.current?.coins?.let {
                binding.coin.text = User.current?.coins.toString()
            } ?: run {
                binding.coin.text = "0"
            }
        }
        // Pending purchases are still delivered to onPurchasesUpdated, but handlePurchase skips
        // any purchase not yet in the PURCHASED state.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        binding.back.setOnClickListener { onBackPressed() }
        getData()
    }

    fun getData() {
        val viewModel = AuthViewModel()
        viewModel.setup(this)
        // The whole layout stays hidden until the package list arrives.
        binding.root.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        viewModel.listPackages {
            binding.progressBar.visibility = View.GONE
            binding.root.visibility = View.VISIBLE
            setupData(it)
        }
        // Options load independently of the packages. Each of creditText, creditUrl and helpUrl is
        // shown only when it is non-null and non-empty. A null options result changes nothing.
        viewModel.getOptions {
            it?.let { options ->
                appOptions = options
                if (options.creditText != null && options.creditText != "") {
                    binding.creditText.visibility = View.VISIBLE
                    binding.creditText.text = options.creditText
                } else {
                    binding.creditText.visibility = View.GONE
                }

                if (options.creditUrl != null && options.creditUrl != "") {
                    binding.credit.visibility = View.VISIBLE
                    binding.credit.setOnClickListener {
                        openUrl(options.creditUrl!!)
                    }
                } else {
                    binding.credit.visibility = View.GONE
                }
                if (options.helpUrl != null && options.helpUrl != "") {
                    binding.help.visibility = View.VISIBLE
                    binding.help.setOnClickListener {
                        openUrl(options.helpUrl!!)
                    }
                } else {
                    binding.help.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Read by updateCoins on its failure path for helpUrl, so it is still null if that path runs
     * before getOptions answers.
     */
    var appOptions: AppOptions? = null

    /**
     * Hands the URL to whichever installed activity handles ACTION_VIEW for it.
     */
    fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * A null list leaves both the field and the screen unchanged. Item clicks are routed to
     * buyToken.
     */
    fun setupData(it: List<Packages>?) {

        it?.let {
            list = it
            val adapter = PackagesAdapter()
            adapter.list = list
            binding.recyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = adapter
            adapter.listener = {
                buyToken(it)
            }
        }
    }


    /**
     * Checks run in order: a loaded list, a non-null sku, then a ready billing connection. Each
     * failure shows an alert and stops.
     */
    fun buyToken(packages: Packages) {
        if (list == null) {
            alertError("Şu anda satın alabileceğiniz bir paket bulunmuyor.")
            return
        }
        val productId = packages.sku
        if (productId == null) {
            alertError("Bu ürünü şu anda satın alamazsınız.")
            return
        }
        // Bağlantı var mı kontrol et
        if (billingClient.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(productId)) // İlgilendiğiniz ürün ID'si
                .setType(BillingClient.SkuType.INAPP) // Satın alma türünü belirleyin (in-app veya abonelik)
                .build()
            // The callback runs asynchronously. An error code or an empty result stops with an
            // alert, otherwise the first SkuDetails returned is used.
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.isNullOrEmpty()) {
                    alertError("Ürün detayları alınamadı.")
                    return@querySkuDetailsAsync
                }
                // SatınALMA işlemini başlatın
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList[0]) // SkuDetails nesnesini burada kullanın
                    .build()
                // The purchase outcome does not return here. Play delivers it to
                // onPurchasesUpdated.
                billingClient.launchBillingFlow(this, billingFlowParams)
            }
        } else {
            alertError("BillingClient henüz hazır değil.")
        }
    }

    /**
     * Reports a completed purchase to the server, passing the Play purchase token as googleKey. On
     * success, the user is refreshed before the result screen opens. On failure, a local
     * PaymentResult with success false is built instead.
     */
    fun updateCoins(packages: Packages, googleKey: String? = null) {
        val authViewModel = AuthViewModel()
        authViewModel.setup(this)
        var currentUser = User.current
        // Falls back to getUser(this) when there is no current user in memory.
        if (currentUser == null) {
            currentUser = getUser(this)
        }
        val profile = Profile()
        profile._id = currentUser?._id
        // A null token becomes an empty string here.
        packages.googleKey = googleKey.orEmpty()
        binding.progressBar.visibility = View.VISIBLE
        authViewModel.buyPackage(packages) { paymentResult ->
            binding.progressBar.visibility = View.GONE
            if (paymentResult != null) {
                binding.progressBar.visibility = View.VISIBLE
                User.current?.update(this) {
                    binding.progressBar.visibility = View.GONE
                    User.current?.coins?.let {
                        binding.coin.text = User.current?.coins.toString()
                    }
                    openSuccess(paymentResult, packages)
                }
            } else {
                val result = PaymentResult()
                result.message = getString(R.string.error_occured)
                result.success = false
                result.packages = packages
                result.googleKey = googleKey
                // For example, a user whose coins are null shows afterCoin 0.
                result.afterCoin = currentUser?.coins ?: 0
                result.helpUrl = appOptions?.helpUrl
                openSuccess(result, packages)
            }
        }
    }

    /**
     * The result travels through static fields rather than intent extras. finishAffinity then
     * closes this activity and those below it with the same affinity, so going back does not
     * return to this screen.
     */
    fun openSuccess(paymentResult: PaymentResult, packages: Packages) {
        PaymentResultActivity.paymentResult = paymentResult
        PaymentResultActivity.packages = packages
        startActivity(Intent(this, PaymentResultActivity::class.java))
        finishAffinity()
    }

    // Satın alma sonucu için callback
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // An OK response with a null purchase list falls through to the generic error message.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Kullanıcı satın alma işlemini iptal etti
            Snackbar.make(binding.root, "İşlem iptal edildi.", Snackbar.LENGTH_LONG).show()
        } else {
            // Diğer hatalar
            Snackbar.make(binding.root, "Satınalmada Hata oluştu.", Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Only the first sku of a purchase is matched against list. If nothing matches, the server is
     * not told and the purchase is not consumed. For a match, updateCoins and consumeAsync are
     * both started without waiting for each other, and the consume result only controls which
     * snackbar appears.
     */
    private fun handlePurchase(purchase: Purchase) {
        // Ödemesi tamamlanmamış satın almalar işlenmez
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // PackageID'ye göre işlemleri yap
        val packageId = purchase.skus.firstOrNull()
        val token = purchase.purchaseToken
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Satın alınan paketi bul
        val packages = list?.find { it.sku == packageId }
        packages?.let {
            // Kullanıcı hesabındaki coin miktarını güncelle
            updateCoins(it, token)
            // Satın alınmış ürünü tüketerek bir daha satın alınmasını önleyin
            billingClient.consumeAsync(params) { billingResult, outToken ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Ürün başarıyla tüketildi
                    Snackbar.make(binding.root, "Satınalma başarılı.", Snackbar.LENGTH_LONG).show()
                } else {
                    // Tüketim sırasında bir hata oluştu
                    Snackbar.make(binding.root, "Satınalma başarısız.", Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
    /**
     * Starts the connection each time the activity resumes. buyToken proceeds only once isReady
     * reports the connection as usable.
     */
    override fun onResume() {
        super.onResume()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingResult.responseCode
            }
            override fun onBillingServiceDisconnected() {
                // BU METODU ÜZERİNDE GEREKLİ BİR İŞLEM YAPMAYA GEREK YOK
            }
        })
    }
    /**
     * Closes the billing connection before the activity is destroyed.
     */
    override fun onDestroy() {
        billingClient.endConnection() // Bağlantıyı kapat
        super.onDestroy()
    }
}

/**
 * Formats a nullable amount with a trailing space. Null gives "", 25.0 gives "25 " and 25.5 gives
 * "25.5 ".
 */
private fun Double?.toTl(): CharSequence {
    this ?: return ""
    return if (this % 1 == 0.0) {
        "${this.toInt()} "
    } else {
        "$this "
    }

}
