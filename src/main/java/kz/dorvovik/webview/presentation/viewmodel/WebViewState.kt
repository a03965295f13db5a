/*
 * Events the page can raise for its host screen. OnToggleToolbar also carries whether the toolbar
 * should be shown.
 */
package kz.dorvovik.webview.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

sealed class WebViewState: BaseViewState() {
    object OnClose: WebViewState()

    class OnToggleToolbar(val show: Boolean) : WebViewState()
    class OnNavigate() : WebViewState()
    object OnNavigateToPin : WebViewState()
}
