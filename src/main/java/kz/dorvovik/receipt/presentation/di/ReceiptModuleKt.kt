/*
 * Koin module for the receipt feature: the view model receives the interactor plus the app's
 * private files directory as its output location, while the API client, data store, repository and
 * interactor are each created once and resolved by type through get().
 */
package kz.dorvovik.receipt.presentation.di

import kz.dorvovik.receipt.data.api.repository.ReceiptRepository
import kz.dorvovik.receipt.domain.interactors.GetReceiptInteractor
import kz.dorvovik.receipt.impl.network.ReceiptApiClient
import kz.dorvovik.receipt.impl.repository.ReceiptRepositoryImpl
import kz.dorvovik.receipt.impl.store.ReceiptRestDataStore
import kz.dorvovik.receipt.presentation.viewmodel.ReceiptViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val receiptModule =
    module {
        viewModel {
            ReceiptViewModel(
                interactor = get(),
                outputFile = androidContext().filesDir
            )
        }

        single { ReceiptApiClient(get(), get(), androidContext()) }

        single { ReceiptRestDataStore(get()) }

        // Declared under the interface type so get() for ReceiptRepository, as in the interactor
        // below, finds this implementation.
        single<ReceiptRepository> { ReceiptRepositoryImpl(get()) }

        single { GetReceiptInteractor(get()) }
    }
