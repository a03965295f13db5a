package kz.dorvovik.payments.presentation.di

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.data.impl.network.PaymentApiClient
import kz.dorvovik.payments.data.impl.store.PaymentRestDataStore
import kz.dorvovik.payments.presentation.viewmodel.CatalogViewModel
import kz.dorvovik.payments.presentation.viewmodel.PaymentsViewModel
import org.koin.dsl.module

/**
 * GlobalScope needs this opt-in. The repository gets a scope that is never cancelled, so its work
 * can outlive any screen.
 */
@OptIn(DelicateCoroutinesApi::class)
val postModule = module {
    factory { CatalogViewModel(get(), get(), get(), get()) }

    // factory builds a new view model on each resolution.
    factory { PaymentsViewModel(get(), get(), get(), get(), get(), get(), get()) }

    single {
        PaymentApiClient(apiClient = get())
    }
    single { PaymentRestDataStore(apiClient = get()) }
    // single keeps one repository per Koin container, shared by every view model resolved here.
    single {
        PaymentRepository(
            paymentRestDataStore = get(),
            applicationScope = GlobalScope,
            appContext = get(),

            )
    }
}
