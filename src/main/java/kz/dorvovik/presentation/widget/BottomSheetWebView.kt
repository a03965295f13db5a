/*
 * Shows a web page inside a BottomSheetDialog whose content is this layout, with a close button
 * and a progress container around an ObservableWebView. loadUrl sends the language as an
 * Accept-Language header and shows the dialog. CustomWebViewClient routes link taps back through
 * loadUrl, retries once on a blank page title, and swaps the progress container for the close
 * button when loading settles. The WebView's scroll offset is shared with a sheet callback, so
 * dragging a scrolled page does not pull the sheet down.
 */
package kz.dorvovik.presentation.widget

import android.content.Context
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show

import timber.log.Timber

class BottomSheetWebView(context: Context) : FrameLayout(context) {
    private var webView: ObservableWebView? = null
    private var closeButton: Button? = null
    private var container: FrameLayout? = null
    private val dialog = BottomSheetDialog(context)
    /**
     * Last language passed to loadUrl, reused for links followed inside the page.
     */
    private var language: String = "EN"

    /**
     * Written by the WebView scroll callback and read by the sheet callback to decide whether a
     * drag may move the sheet.
     */
    private var scrollY = 0
    private var reloadedOnBlankTitle = false

    init {
        inflate(context, R.layout.fragment_webview_dialog, this)
        closeButton = findViewById(R.id.closeButtonWebDialog)
        webView = findViewById(R.id.webView)
        container = findViewById(R.id.webViewProgressBar)
        dialog.setContentView(this)
        // Makes the dialog container's background transparent, so only this layout's own
        // background is drawn.
        dialog.window?.findViewById<View>(kz.dorvovik.presentation.R.id.container)
            ?.setBackgroundResource(android.R.color.transparent)
        closeButton?.setSafeOnClickListener {
            dialog.dismiss()
        }

        (this.parent as? View)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // While the page is scrolled down, a drag is turned back into the expanded
                    // state so the sheet stays open; a hidden sheet dismisses the dialog.
                    if(newState == BottomSheetBehavior.STATE_DRAGGING && scrollY > 0) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {}
            })
        }

        webView?.let {
            // Constructing the client runs its init, which hides the close button and shows the
            // progress container once, during this view's construction.
            it.webViewClient = CustomWebViewClient()
            it.settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                javaScriptEnabled = true
            }
            it.onScrollChangedCallback = ObservableWebView.OnScrollChangeListener { position ->
                scrollY = position
            }
        }
    }

    fun loadUrl(url: String?, langCode: String) {
        this.language = langCode
        // Cleared on every load, so each loadUrl call gets its own single blank-title retry.
        reloadedOnBlankTitle = false
        webView?.loadUrl(url, mapOf("Accept-Language" to langCode))
        dialog.show()
    }

    private inner class CustomWebViewClient : WebViewClient() {
        init {
            closeButton?.hide()
            container?.show()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A blank title triggers one reload. The close button and progress change after a
            // titled page finishes or the reload also finishes blank.
            if(view?.title.isNullOrBlank() && !reloadedOnBlankTitle) {
                reloadedOnBlankTitle = true
                view?.reload()
            } else {
                closeButton?.show()
                container?.hide()
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            Timber.d("SSL error occurred on webPage: ${error?.url}")
            // Any certificate error cancels the request instead of continuing it, leaving only a
            // debug log.
            handler?.cancel()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Both overloads send every navigation back through loadUrl, so the language header is
            // added again and the retry flag resets. Returning true stops WebView from loading the
            // URL itself, and a null URL becomes an empty string.
            loadUrl(url ?: "", language)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            loadUrl(request?.url?.toString() ?: "", language)
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only logged; the progress container and close button are left to onPageFinished.
            Timber.d("WebView error occurred on webPage: $error")
        }
    }
}
