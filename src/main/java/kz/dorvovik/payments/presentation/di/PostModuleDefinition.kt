/*
 * Wires the payment view models and data layer. Each view model is created per
 * ViewModelStoreOwner, while the API client, REST data store and repository are single shared
 * instances.
 */
package kz.dorvovik.payments.presentation.di

import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.data.impl.network.PaymentApiClient
import kz.dorvovik.payments.data.impl.repository.PaymentRepositoryImpl
import kz.dorvovik.payments.data.impl.store.PaymentRestDataStore
import kz.dorvovik.payments.presentation.viewmodel.CatalogViewModel
import kz.dorvovik.payments.presentation.viewmodel.PaymentsViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val postModule = module {
    viewModel { CatalogViewModel(get()) }
    viewModel {
        PaymentsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // androidContext() works only if startKoin was given an Android context; otherwise creating
    // the client fails.
    single { PaymentApiClient(get(), get(), androidContext()) }
    single { PaymentRestDataStore(get()) }
    // Bound only under the PaymentRepository interface, so consumers must request that type and
    // not PaymentRepositoryImpl.
    single<PaymentRepository> { PaymentRepositoryImpl(get()) }
}
