/*
 * Shows the page named by its navigation arguments in a WebView with JavaScript enabled, under the
 * withdraw title. CustomWebViewClient logs page and SSL errors, cancels any load that fails SSL,
 * and loads each followed link into the same WebView. A back press navigates up through the nav
 * controller, or pops the parent back stack when there is no controller.
 */
package kz.dorvovik.bonus.presentation

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.bonus.presentation.databinding.FragmentConditionsBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import timber.log.Timber

class ConditionsWebViewFragment : BaseNavigationFragment(R.layout.fragment_conditions) {

    private val binding: FragmentConditionsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Parsed by ConditionsWebViewFragmentArgs.fromBundle, which throws if targetUrl is missing or
     * null.
     */
    private val navArgs by navArgs<ConditionsWebViewFragmentArgs>()

    override val onBackPressedOverrideCallback: (() -> Unit) = {
        if (navController != null) {
            navController?.navigateUp()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(R.string.bonus_withdraw_title)

        binding.webView.apply {
            // Set before loadUrl so the first page already goes through the custom client.
            webViewClient = CustomWebViewClient()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            loadUrl(navArgs.targetUrl)
        }
    }

    /**
     * An inner class so it can reach the fragment's binding and its WebView.
     */
    inner class CustomWebViewClient : WebViewClient() {
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Timber.d("WebView error occurred on webPage: $error")
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val webPage = error?.url
            Timber.d("SSL error occurred on webPage: $webPage")
            // Cancelling stops the page with the certificate error from loading instead of letting
            // it proceed.
            handler?.cancel()
        }

        /**
         * Loads the requested URL on the WebView itself and also returns false, so the WebView
         * handles the navigation as well; a null URL becomes an empty string.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            binding.webView.loadUrl(request?.url?.toString().orEmpty())
            return false
        }

        /**
         * The same handling for the older callback that passes the URL as a String.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            binding.webView.loadUrl(url.orEmpty())
            return false
        }
    }
}
