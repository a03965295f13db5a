/*
 * A Koin module that registers WebViewViewModel as a view model built with no constructor
 * dependencies.
 */
package kz.dorvovik.webview.presentation.di

import kz.dorvovik.webview.presentation.viewmodel.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webViewModule = module {
    viewModel {
        WebViewViewModel()
    }
}
