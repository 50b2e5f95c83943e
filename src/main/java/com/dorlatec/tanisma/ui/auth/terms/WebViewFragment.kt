/*
 * Shows a bottom sheet that loads the address in the companion url into a WebView once the view
 * exists. The url is shared across the process and is read in onViewCreated. A caller must
 * therefore set it before showing the sheet. Setting it later has no effect on a page that is
 * already loading.
 */
package com.dorlatec.tanisma.ui.auth.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.dorlatec.tanisma.databinding.FragmentWebViewListDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WebViewFragment : BottomSheetDialogFragment() {

    companion object {
        var url = "https://google.com"
    }

    lateinit var binding: FragmentWebViewListDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebViewListDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned in onCreateView, which runs before this, so the lateinit property is
        // ready here.
        openInWebView(url)
    }

    /**
     * This method used to open link in web view
     */
    fun openInWebView(url: String) {
        // Keeps link navigation inside this WebView instead of passing it to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }

}
