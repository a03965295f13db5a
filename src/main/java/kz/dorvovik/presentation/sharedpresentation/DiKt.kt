/*
 * Koin module supplying IdentificationSharedViewModel, resolving its three constructor
 * dependencies by type.
 */
package kz.dorvovik.presentation.sharedpresentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
    viewModel { IdentificationSharedViewModel(get(), get(), get()) }
}
