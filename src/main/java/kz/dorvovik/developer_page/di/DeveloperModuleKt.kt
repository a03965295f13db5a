/*
 * Koin module building the developer toggle view model from two type-resolved dependencies.
 */
package kz.dorvovik.developer_page.di

import kz.dorvovik.developer_page.viewmodel.DeveloperToggleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postModule = module {
    viewModel { DeveloperToggleViewModel(get(), get()) }
}
