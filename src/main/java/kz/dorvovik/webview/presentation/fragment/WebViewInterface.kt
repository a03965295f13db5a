/*
 * Connects page JavaScript to the native screen. Each exposed method does one of three things: it
 * sets a WebViewState on the view model's flow, it passes a deep link to the navigation callback,
 * or it answers a token request by running script back in the WebView. Whatever collects viewState
 * reacts to page calls, while the token answer returns to the page as a CustomEvent.
 */
package kz.dorvovik.webview.presentation.fragment

import android.webkit.JavascriptInterface
import android.webkit.WebView

import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.webview.presentation.viewmodel.WebViewState
import kz.dorvovik.webview.presentation.viewmodel.WebViewViewModel

import timber.log.Timber

class WebViewInterface(
    private val userRepository: UserRepository,
    private val webView: WebView,
    private val viewModel: WebViewViewModel,
    private val navigationCallback: (deepLink: String) -> Unit,
) {
    /**
     * OnNavigateToPin is a singleton, and a StateFlow skips values equal to its current one. A
     * second request in a row therefore does not notify collectors again.
     */
    @JavascriptInterface
    fun refreshAccessToken() {
        viewModel.viewState.value = WebViewState.OnNavigateToPin
    }

    /**
     * Each call creates a new OnToggleToolbar, which has no equals override, so repeating the same
     * show value still emits a new state.
     */
    @JavascriptInterface
    fun toggleAppbar(show: Boolean) {
        viewModel.viewState.value = WebViewState.OnToggleToolbar(show = show)
    }

    @JavascriptInterface
    fun setTitle(title: String): Boolean {
        viewModel.setTitle(title)
        // The page always gets true back once the title has been passed on.
        return true
    }

    @JavascriptInterface
    fun navigate(deepLink: String, replace: Boolean){
        navigationCallback(deepLink)
    }

    @JavascriptInterface
    fun close() {
        viewModel.viewState.value = WebViewState.OnClose
    }

    /**
     * JavaScript interface methods are called on a background thread, but WebView methods must run
     * on its own thread, so the script is posted to the WebView. The try covers only the posting
     * step, not the later evaluation.
     */
    @JavascriptInterface
    fun getAccessToken() {
        try {
            webView.post(Runnable {
                webView.evaluateJavascript(
                    "(window.dispatchEvent(new CustomEvent('getAccessToken', { detail: {token: '${userRepository.getAccessToken()}'}})))();",
                ) {}
            })
        } catch (ex: Exception){
            Timber.d(ex.message.toString())
        }
    }

    /**
     * Passes the deep link unchanged to the same callback that navigate uses.
     */
    @JavascriptInterface
    fun onHistoryOperationsClick(deeplink: String){
        navigationCallback(deeplink)
    }

    @JavascriptInterface
    fun onPresentsClick(deeplink: String){
        navigationCallback(deeplink)
    }
}
