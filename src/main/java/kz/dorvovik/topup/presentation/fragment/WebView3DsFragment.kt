/*
 * Shows a bank authorization page in a WebView by filling an HTML string resource with values from
 * the navigation arguments and loading it directly. The inner client watches each finished page,
 * and once one matches the term URL it moves to the finish fragment with the same amount. The
 * top-up view model comes from Koin's shared view model, so its state is shared with the other
 * fragments of the flow. A back press refreshes that model before leaving.
 */
package kz.dorvovik.topup.presentation.fragment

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
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.FragmentWebviewBinding
import kz.dorvovik.topup.presentation.viewmodel.TopupViewModel
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class WebView3DsFragment : BaseNavigationFragment(R.layout.fragment_webview) {

    private val binding: FragmentWebviewBinding by viewBinding(CreateMethod.BIND)

    private val topupViewModel: TopupViewModel by sharedViewModel()
    override val viewModel: BaseViewModel get() = topupViewModel

    /**
     * A successful cards load only hides the loader, and every other state is handed to the base
     * handler.
     */
    override fun observeViewModel() {
        topupViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TopupVS.GetCardsSuccess -> hideLoading()
                else -> observeBaseViewState(state)
            }
        }
    }

    private val navArgs: WebView3DsFragmentArgs by navArgs()

    /**
     * Whether cReq is null decides which of the two HTML forms is loaded.
     */
    private val caReq: String? by lazy { navArgs.cReq }
    private val mimeType = "text/html"
    private val encoding = "UTF-8"
    /**
     * The format arguments must stay in the order of the resource's placeholders: launch URL,
     * cReq, then term URL.
     */
    private val secureV2Text: String by lazy {
        getString(R.string.html_data_secure_v2, navArgs.launchUrl, caReq, navArgs.termUrl)
    }
    private val secureV1Text: String by lazy {
        getString(
            R.string.html_data_secure,
            navArgs.launchUrl,
            navArgs.merchantData,
            navArgs.paReq,
            navArgs.termUrl
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(R.string.bank_authorization)
        // With cReq present, the v2 form gets launchUrl, cReq and termUrl. Without it, the v1 form
        // gets launchUrl, merchantData, paReq and termUrl.
        val data = if (caReq != null) secureV2Text else secureV1Text
        // The client is attached before loadData so the first page's events already reach it.
        binding.webView.webViewClient = CustomWebViewClient()
        with(binding.webView.settings) {
            // JavaScript runs in the loaded page, and the page may open windows without a user
            // gesture.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        binding.webView.loadData(data, mimeType, encoding)
        // The loader is hidden again on the next finished page in the custom client.
        showLoading()
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
            // An exact match or a substring match both count, so a URL that carries extra query
            // text after the term URL still triggers navigation.
            if (url == navArgs.termUrl || url?.contains(navArgs.termUrl) == true) {
                try {
                    WebView3DsFragmentDirections.ActionWebViewFragmentToTopupFinishFragment(
                        amount = navArgs.amount
                    ).also { navController?.navigate(it) }
                } catch (e: Exception) {
                    Timber.e(e)
                    parentFragmentManager.popBackStack()
                }
            }
        }

        /**
         * Returning false lets the WebView load every URL itself, so redirects stay inside it and
         * reach onPageFinished.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            super.shouldOverrideUrlLoading(view, request)
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.d("WebView error occurred on webPage: $error")
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
            Timber.d("SSL error occurred on webPage: ${error?.url}")
            // The page load is rejected on any SSL error rather than continued.
            handler?.cancel()
        }
    }

    /**
     * Falls back to popping the fragment manager when there is no nav controller or navigateUp
     * gives nothing.
     */
    private val backPressedCallback: () -> Unit = {
        topupViewModel.refresh()
        navController?.navigateUp() ?: parentFragmentManager.popBackStack()
    }

    override val onBackPressedOverrideCallback: (() -> Unit)? get() = backPressedCallback

}
