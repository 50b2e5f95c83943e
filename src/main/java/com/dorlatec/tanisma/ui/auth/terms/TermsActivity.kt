/*
 * Shows the terms page in a WebView. It records in the companion flag accepted whether the user
 * pressed next or back, then closes. The companion fields are shared across the process. A caller
 * sets url before starting the activity and reads accepted after the activity finishes.
 */
package com.dorlatec.tanisma.ui.auth.terms

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dorlatec.tanisma.databinding.ActivityTermsActivtyBinding
import com.dorlatec.tanisma.tools.Routes

class TermsActivity : AppCompatActivity() {

    companion object {
        /**
         * Read only in onCreate, so changes made later do not affect a page that is already
         * loading.
         */
        var url = Routes.BASE_URL + "/terms"
        var forGoogle = false
        var accepted = false
    }

    lateinit var binding: ActivityTermsActivtyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsActivtyBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.back.setOnClickListener {
            // Only the two buttons set accepted, so a system back press leaves it at its previous
            // value.
            accepted = false
            onBackPressed()
        }

        binding.next.setOnClickListener {
            accepted = true
            onBackPressed()
        }

        openInWebView(url)

    }

    /**
     * This method used to open link in web view
     */
    fun openInWebView(url: String) {
        // A plain WebViewClient keeps links loading inside this WebView instead of passing them to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }


}
