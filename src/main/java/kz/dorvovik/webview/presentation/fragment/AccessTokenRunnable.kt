/*
 * When posted and run, sends the access token from the fragment's user repository into the page by
 * dispatching a 'getAccessToken' CustomEvent on window.
 */
package kz.dorvovik.webview.presentation.fragment

import android.webkit.WebView

class AccessTokenRunnable(
    private val webView: WebView,
    private val fragment: WebViewFragment,
) : Runnable {
    override fun run() {
        webView.evaluateJavascript(
            "(window.dispatchEvent(new CustomEvent('getAccessToken', { detail: {token: '${fragment.userRepository.getAccessToken()}'}})))();",
        ) {}
    }
}
