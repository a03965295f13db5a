/*
 * Koin module that registers CardPinViewModel. Both of its interactors are resolved with get(), so
 * some loaded module must define them.
 */
package kz.dorvovik.card.presentation.di

import kz.dorvovik.card.presentation.viewmodel.CardPinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pinModule = module {
    viewModel {
        CardPinViewModel(
            pinChangeInitInteractor = get(),
            pinChangeConfirmInteractor = get(),
        )
    }
}
