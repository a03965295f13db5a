/*
 * Koin module that registers ProfileViewModel for view model injection, resolving its interactor
 * from the Koin graph.
 */
package kz.dorvovik.identification.presentation.profile.di

import kz.dorvovik.identification.presentation.profile.viewmodel.ProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val identificationModule = module {
    viewModel {
        ProfileViewModel(
            interactor = get()
        )
    }
}
