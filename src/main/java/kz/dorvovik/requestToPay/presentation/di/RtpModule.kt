/*
 * Koin definitions that wire the request-to-pay screens to their network clients, data stores,
 * repositories and interactors, along with the contact account check and the transfer balance
 * lookup those screens use. Singles are created lazily on first request, and each get() is
 * resolved by type at that moment, so the order of declarations carries no meaning. rtpModule
 * bundles the three modules so that loading it registers them all.
 */
package kz.dorvovik.requestToPay.presentation.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import kz.dorvovik.contacts.api.repository.AccountsRepository
import kz.dorvovik.contacts.domain.interactors.CheckAccountInteractor
import kz.dorvovik.contacts.impl.network.AccountsApiClient
import kz.dorvovik.contacts.impl.repository.AccountsRepositoryImpl
import kz.dorvovik.contacts.impl.store.AccountsRestDataStore
import kz.dorvovik.contacts.presentation.viewmodel.ContactsViewModel
import kz.dorvovik.requestToPay.data.api.repository.RequestToPayRepository
import kz.dorvovik.requestToPay.data.impl.network.RequestToPayClient
import kz.dorvovik.requestToPay.data.impl.repository.RequestToPayRepositoryImpl
import kz.dorvovik.requestToPay.data.impl.store.RequestToPayDataStore
import kz.dorvovik.requestToPay.domain.interactor.RequestToPayInteractor
import kz.dorvovik.requestToPay.domain.mapper.PayeeHistoryMapper
import kz.dorvovik.requestToPay.presentation.viewModels.RtpCreateViewModel
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.data.impl.network.TransferApiClient
import kz.dorvovik.transfers.data.impl.repository.TransferRepositoryImpl
import kz.dorvovik.transfers.data.impl.store.TransferRestDataStore
import kz.dorvovik.transfers.domain.interactors.GetBalanceInteractor
import kz.dorvovik.transfers.domain.mapper.GetBalanceMapper

val postModule = module {
    // androidContext() throws at resolution unless the Android context was given to Koin at
    // startup.
    single { RequestToPayClient(get(), get(), androidContext()) }
    single { RequestToPayDataStore(get()) }
    // Registered under the interface type, so only requests for RequestToPayRepository receive
    // this implementation.
    single<RequestToPayRepository> { RequestToPayRepositoryImpl(get()) }
    single { RequestToPayInteractor(get(), get()) }
    single { PayeeHistoryMapper() }

    // A viewModel definition is retained per ViewModelStoreOwner and survives configuration
    // changes, unlike the app-wide singles.
    viewModel { RtpViewModel(get(), get()) }
    viewModel { RtpCreateViewModel(get()) }

    single { AccountsApiClient(get(), get(), androidContext()) }
    single { AccountsRestDataStore(get()) }
    single { CheckAccountInteractor(get()) }
    single<AccountsRepository> {
        AccountsRepositoryImpl(get())
    }

    viewModel { ContactsViewModel(get()) }
    single<TransferRepository> {
        TransferRepositoryImpl(
            restDataStore = get(),
            dashboardDao = get()
        )
    }
    single {
        TransferRestDataStore(
            apiClient = get()
        )
    }
    single {
        TransferApiClient(
            authTokenInterceptor = get(),
            tokenAuthenticator = get(),
            context = androidContext()
        )
    }
}

val interactorModule = module {
    single {
        // The explicit type argument ties this to the GetBalanceMapper single in mapperModule,
        // which must be loaded too.
        GetBalanceInteractor(
            repository = get(),
            mapper = get<GetBalanceMapper>()
        )
    }
}

val mapperModule = module {
    single { GetBalanceMapper() }
}

val rtpModule = module {
    // includes() merges the listed modules when rtpModule is loaded.
    includes(postModule, interactorModule, mapperModule)
}
