/*
 * Registers the balance attach and detach feature in Koin as a chain of singletons: the API client
 * feeds the REST data store, which feeds the repository, which every interactor shares, while the
 * view model is built from four of those interactors. Koin resolves each get() by type when the
 * instance is first needed.
 */
package kz.dorvovik.attachbalance.presentation.di

import kz.dorvovik.atachbalance.api.repository.AttachBalanceRepository
import kz.dorvovik.attachbalance.domain.interactors.ConfirmAttachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.ConfirmDetachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.GetAttachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.RequestAttachBalanceInteractor
import kz.dorvovik.attachbalance.domain.interactors.RequestDetachBalanceInteractor
import kz.dorvovik.attachbalance.impl.network.AttachBalanceApiClient
import kz.dorvovik.attachbalance.impl.repository.AttachBalanceRepositoryImpl
import kz.dorvovik.attachbalance.impl.store.AttachBalanceRestDataStore
import kz.dorvovik.attachbalance.presentation.viewmodel.AttachBalanceViewModel
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val attachBalanceModule = module {
    // Needs AuthTokenInterceptor and TokenAuthenticator in the Koin graph, and androidContext()
    // only works if an Android context was given when Koin was started.
    single { AttachBalanceApiClient(get<AuthTokenInterceptor>(), get<TokenAuthenticator>(), androidContext()) }
    single { AttachBalanceRestDataStore(apiClient = get()) }
    // Registered under the interface type, so the interactors' get() calls for
    // AttachBalanceRepository resolve to this one instance.
    single<AttachBalanceRepository> { AttachBalanceRepositoryImpl(restDataStore = get()) }
    single { RequestAttachBalanceInteractor(repository = get()) }
    single { RequestDetachBalanceInteractor(repository = get()) }
    single { ConfirmAttachBalanceInteractor(repository = get()) }
    single { ConfirmDetachBalanceInteractor(repository = get()) }
    single { GetAttachBalanceInteractor(repository = get()) }
    // Uses viewModel rather than single, so Koin builds one instance per ViewModel owner instead
    // of one for the whole app.
    viewModel { AttachBalanceViewModel(requestAttachInteractor = get(), requestDetachInteractor = get(), confirmAttachInteractor = get(), confirmDetachInteractor = get()) }
}
