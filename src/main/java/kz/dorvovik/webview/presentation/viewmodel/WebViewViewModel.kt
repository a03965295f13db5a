package kz.dorvovik.webview.presentation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

import kz.dorvovik.presentation.platform.BaseViewModel

class WebViewViewModel : BaseViewModel() {
    /**
     * Starts as null, which means the page has raised no event yet.
     */
    val viewState = MutableStateFlow<WebViewState?>(null)
}
