/*
 * Shows a web page inside a toolbar screen and routes the page's links, back presses and
 * view-model events into app navigation. Launch URL, title, conditions link and token flag come
 * lazily from the fragment arguments, so they are read on first use. onViewCreated builds the
 * toolbar, attaches CustomWebViewClient and the WebView settings, then calls loadUrl. Every link
 * tapped in the page is sent back through loadUrl, so each navigation carries the same headers and
 * re-registers the JavaScript bridge. The viewState collector turns WebViewViewModel events into
 * PIN, close, toolbar and navigation actions.
 */
package kz.dorvovik.webview.presentation.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.launch

import kz.dorvovik.baseCommon.commoncompose.composable.ToolbarTextButton
import kz.dorvovik.baseCommon.commoncompose.fragments.BaseComposeNavigationFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.common.impl.model.common.LocalizedMessage
import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.presentation.extensions.isNotNullOrEmpty
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.webview.presentation.R
import kz.dorvovik.webview.presentation.databinding.FragmentWebViewUniversalBinding
import kz.dorvovik.webview.presentation.viewmodel.WebViewState
import kz.dorvovik.webview.presentation.viewmodel.WebViewViewModel

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class WebViewFragment : BaseComposeNavigationFragment(R.layout.fragment_web_view_universal) {

    override val viewModel: WebViewViewModel by viewModel()
    private val binding by viewBinding(FragmentWebViewUniversalBinding::class.java)
    /**
     * Supplies the bearer token for the request headers and is handed to WebViewInterface.
     */
    val userRepository: UserRepository by inject()

    // Only URLs containing the allowed host are opened; anything else falls back to the default page
    private val launchUrl: String by lazy {
        val url =
            arguments?.getString(ARG_LAUNCH_URL) ?: "https://portal.example"
        if (url.isNullOrEmpty() || !url.contains("https://gateway.example")) {
            "https://portal.example"
        } else {
            url
        }
    }
    private val conditions: String? by lazy {
        arguments?.getString(
            ARG_CONDITIONS
        )
    }

    private val title: String? by lazy {
        arguments?.getParcelable<LocalizedMessage>(ARG_TITLE)?.messageOrKey
    }

    private val titleKey: String? by lazy {
        arguments?.getString(ARG_TITLE_KEY)
    }

    private val titleString: String? by lazy {
        arguments?.getString(ARG_TITLE_STRING)
    }

    private val sendToken by lazy {
        // toBooleanStrictOrNull accepts only exactly "true" or "false". So "TRUE" or "1" becomes
        // null, and sendToken falls back to false.
        arguments?.getString(ARG_SEND_TOKEN)?.toBooleanStrictOrNull() ?: false
    }

    private val packageInfo: PackageInfo by lazy {
        // From API 33 the PackageInfoFlags overload is used. Older releases take the int-flags
        // overload. Both need the fragment to be attached, because requireContext throws
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        }
    }
    private val appVersion: String by lazy { packageInfo.versionName }

    private val localeRepository by inject<LocaleRepository>()
    /**
     * Read once per fragment instance, so a language change made while this screen is open is not
     * sent.
     */
    private val languageCode: String by lazy { localeRepository.getLanguage() }

    companion object {
        const val ONBOARDING_TITLE = "ny2023_page_title" //key to get title from resources
        private const val ARG_LAUNCH_URL = "arg_launch_url"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_TITLE_STRING = "arg_title_string"
        private const val ARG_TITLE_KEY = "arg_title_key"
        private const val ARG_CONDITIONS = "arg_conditions"
        private const val ARG_SEND_TOKEN = "arg_send_token"
        /**
         * Name under which WebViewInterface is exposed to the page's JavaScript.
         */
        private const val JAVA_INTERFACE = "AndroidFunction"
    }

    /**
     * Walks back through the WebView history first, and leaves the screen only when there is none.
     * popBackStack runs only when navController is null, not when navigateUp returns false.
     */
    private val onBackPressedCallback: () -> Unit = {
        if (binding.wvWebView.canGoBack())
            binding.wvWebView.goBack()
        else {
            navController?.navigateUp()
                ?: parentFragmentManager.popBackStack()
        }
    }

    /**
     * Priority is the resource string for the onboarding key, then the localized title, then the
     * plain string, then "". onViewCreated calls this twice, once for the text and once for
     * toolbar visibility.
     */
    private fun resolveTitle(): String {
        return if (
            titleKey == ONBOARDING_TITLE
        )
            getString(R.string.ny2023_page_title)
        else title ?: titleString ?: ""
    }

    inner class CustomWebViewClient : WebViewClient() {

        init {
            // Loading is shown as soon as the client is created in onViewCreated, before the first
            // page starts.
            showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A page without a title is not reloaded; the loading state is hidden either way
            if (!view?.title.isNullOrBlank()) {
                if (sendToken) {
                    binding.wvWebView.run {
                        try {
                            // post queues the runnable on the UI thread to run after this callback
                            // returns. An exception thrown by post is only logged, and hideLoading
                            // still runs.
                            post(AccessTokenRunnable(this, this@WebViewFragment))
                        } catch (e: Exception) {
                            Timber.d(e.message.toString())
                        }
                    }
                }
            }
            // Runs for every finished page, titled or not.
            hideLoading()
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Timber.d("SSL error occurred on webPage: ${error?.url}")
            // Cancelling stops the load on any SSL error. The failing URL is only logged.
            handler?.cancel()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Errors are only logged; the loading indicator is left to onPageFinished.
            Timber.d("WebView error occurred on webPage: $error")
        }

        /**
         * This request-based overload is called from API 24. The String overload below serves
         * older releases. Both return true so the WebView does not load the link itself; loadUrl
         * does, with the headers. A null URL becomes "", which loadUrl rejects with a message.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            loadUrl(request?.url?.toString() ?: "")
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            loadUrl(url ?: "")
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        if (url.isNotEmpty()) binding.wvWebView.run {
            loadUrl(
                url,
                mapOf(
                    "accept" to "*/*",
                    "User-Agent" to "android",
                    "Accept-Language" to languageCode,
                    "app-version" to appVersion,
                    "app-engine" to "native",
                    "app-key" to "YOUR_APP_KEY",
                    "Authorization" to
                            "Bearer ${userRepository.getAccessToken()}"
                )
            )
            // Added on every successful load with the same name and a new WebViewInterface. Its
            // navigationCallback lets page buttons drive app navigation.
            addJavascriptInterface(
                WebViewInterface(
                    userRepository,
                    this,
                    viewModel,
                    navigationCallback = ::onWebViewButtonsClick
                ), JAVA_INTERFACE
            )
        } else {
            showMessage("url is not valid")
        }
    }

    private fun onWebViewButtonsClick(url: String) {
        // lifecycleScope runs the navigation on the main thread and drops it once the fragment is
        // destroyed.
        lifecycleScope.launch {
            val destination =
                "$url&arg_is_root=false".toUri()
            navController?.navigate(
                destination,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarContainer(binding.inclToolbar)
        // The Conditions action button is created only when the conditions argument is non-empty.
        initToolbar(
            resolveTitle(),
            navigationAction = {
                navController?.navigateUp()
                    ?: parentFragmentManager.popBackStack()
            },
            actionButton = if (conditions.isNotNullOrEmpty()) {
                {
                    ToolbarTextButton(getString(R.string.conditions), {
                        navController?.navigate(
                            ActionParser.parseNavigationUri(
                                action = Action(
                                    page = "WEB_VIEW_PAGE",
                                    params = hashMapOf("url" to conditions.orEmpty().replace("/-", "/$languageCode"))
                                )
                            )
                        )
                    })
                }
            } else null
        )
        // An empty title hides the toolbar. OnToggleToolbar can change this later.
        binding.inclToolbar.visibility = if (resolveTitle().isNotNullOrEmpty()) View.VISIBLE else View.GONE
        binding.wvWebView.run {
            // Set before the first loadUrl, so the launch page already passes through the client's
            // callbacks.
            webViewClient = CustomWebViewClient()
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            // JavaScript is required for the AndroidFunction bridge registered in loadUrl.
            settings.javaScriptEnabled = true
        }
        loadUrl(launchUrl)
        lifecycleScope.launch {
            // Collection stays active until lifecycleScope ends with the fragment. States not
            // handled here go to observeBaseViewState.
            viewModel.viewState.collect {
                when (it) {
                    is WebViewState.OnNavigateToPin -> {
                        // The current page URL, conditions, send_token "true" and the view-model
                        // title are packed into one JSON string under arg_params, next to the PIN
                        // mode and deep-link host.
                        navController?.apply {
                            navigate(
                                ActionParser.parseNavigationUri(
                                    Action(
                                        page = "PINCODE",
                                        params = hashMapOf(
                                            "arg_pin_mode" to "pin_mode_auth",
                                            "arg_params" to JSONObject(
                                                hashMapOf(
                                                    "url" to binding.wvWebView.url,
                                                    "conditions" to conditions,
                                                    "send_token" to "true",
                                                    "title_string" to viewModel.title.value
                                                )
                                            ).toString(),
                                            "arg_deepLink" to getString(R.string.static_simply_routing_host)
                                        )
                                    )
                                )
                            )
                        }
                    }


                    is WebViewState.OnClose -> {
                        navController?.navigateUp()
                            ?: parentFragmentManager.popBackStack()
                    }

                    is WebViewState.OnToggleToolbar -> {
                        // Shown or hidden as the event says, overriding the title-based visibility
                        // set in onViewCreated.
                        binding.inclToolbar.visibility = if (it.show) View.VISIBLE else View.GONE
                    }

                    is WebViewState.OnNavigate -> {
                        navController?.navigate(
                            ActionParser.parseNavigationUri(Action(page = "", params = null))
                        )
                    }

                    else -> observeBaseViewState(it)
                }
            }
        }
    }


    /**
     * The base fragment uses this in place of its default back handling.
     */
    override val onBackPressedOverrideCallback: (() -> Unit)?
        get() = onBackPressedCallback
}
