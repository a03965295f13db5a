/*
 * Shows a web page inside a fragment. When the view is created, it sets up the toolbar from the
 * title argument and installs a client that keeps link navigation inside the same WebView. It then
 * turns on zoom, JavaScript and DOM storage and loads the launch URL. Loads started here go
 * through loadUrl, which adds an Accept-Language header taken from the locale repository. The
 * client shows the loading state when it is created and hides it when a page finishes, and it
 * cancels loads that hit an SSL error.
 */
package kz.dorvovik.presentation.base

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.databinding.FragmentWebViewBinding
import org.koin.android.ext.android.inject
import timber.log.Timber

open class BaseWebViewFragment : BaseNavigationFragment(R.layout.fragment_web_view) {

    val binding: FragmentWebViewBinding by viewBinding(CreateMethod.BIND)

    private val baseUrl: String by lazy { "https://www.simply.cards" }
    /**
     * Falls back to the base URL when the argument is absent, and is read only once per fragment
     * instance.
     */
    private val launchUrl: String by lazy { arguments?.getString(ARG_LAUNCH_URL) ?: baseUrl }
    open val argTitle: String? get() = arguments?.getString(ARG_TITLE)

    private val localeRepository by inject<LocaleRepository>()

    /**
     * Read on the first loadUrl and then kept, so a language change after that is not seen by this
     * fragment instance.
     */
    private val languageCode: String by lazy { localeRepository.getLanguage() }

    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_LAUNCH_URL = "arg_launch_url"
    }

    /**
     * Final, so subclasses cannot skip the WebView setup; they customise it through argTitle and
     * updateToolbar instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateToolbar()

        binding.webView.apply {
            // The client is set before the first load so that its loading state is created before
            // onPageFinished can hide it.
            webViewClient = CustomWebViewClient()

            settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                // Together with useWideViewPort, lays the page out at its viewport width and zooms
                // it out to fit the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
            }

            // Qualified so the call reaches the fragment's loadUrl, which adds the header, rather
            // than the WebView's own loadUrl from the apply receiver.
            this@BaseWebViewFragment.loadUrl(launchUrl)
            Timber.d(launchUrl)
        }
    }

    /**
     * Shows the app bar with the title when argTitle is non-null and hides it otherwise; back
     * navigation does nothing if navController is null.
     */
    open fun updateToolbar() = with(binding) {
        argTitle?.let {
            appBar.isVisible = true
            toolbar.title = it
        } ?: kotlin.run {
            appBar.isGone = true
        }
        toolbar.setNavigationOnClickListener { navController?.popBackStack() }
    }

    fun loadUrl(url: String) {
        // The header applies to this request only, which is why link navigation is sent back
        // through this method.
        binding.webView.loadUrl(url, mapOf("Accept-Language" to languageCode))
    }

    inner class CustomWebViewClient : WebViewClient() {

        init {
            // The loading state is shown as soon as the client is created, before any page starts.
            // It is hidden when a page finishes loading.
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // A page without a title is logged; the loading state is hidden either way
            if (view?.title.isNullOrBlank()) {
                Timber.d("Page finished without a title: $url")
            }
            hideLoading()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Timber.d("SSL error occurred on webPage: ${error?.url}")

            handler?.cancel()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Timber.d("WebView error occurred on webPage: $error")
        }

        /**
         * Returning true tells the WebView the link was handled, and reloading it through loadUrl
         * keeps the Accept-Language header on followed links.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val linkUrl = request?.url?.toString() ?: ""
            loadUrl(linkUrl)
            return true
        }

        /**
         * Variant for older APIs, with the same behaviour.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val linkUrl = url ?: ""
            loadUrl(linkUrl)
            return true
        }
    }
}
