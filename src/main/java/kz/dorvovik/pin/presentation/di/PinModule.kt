/*
 * Registers the PIN feature's Koin bindings: view model, network client, data store, repository
 * and both PIN-change interactors. Each get() is resolved by type when the instance is created, so
 * every dependency must be bound in some loaded module. Data flows from client to data store to
 * repository to interactors.
 */
package kz.dorvovik.pin.presentation.di

import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.data.impl.network.PinApiClient
import kz.dorvovik.pin.data.impl.repository.PinRepositoryImpl
import kz.dorvovik.pin.data.impl.store.PinRestDataStore
import kz.dorvovik.pin.domain.interactors.PinChangeConfirmInteractor
import kz.dorvovik.pin.domain.interactors.PinChangeInitInteractor
import kz.dorvovik.pin.presentation.viewmodel.PinViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val pinCodeModule = module {
    // A factory builds a new PinViewModel on every request, while the single bindings are created
    // once and shared.
    factory<PinViewModel> {
        PinViewModel(
            verifyInteractor = get(),
            userRoleInteractor = get(),
            authLogOffInteractor = get(),
            pinRepository = get(),
            userRepository = get(),
            runtimeBehavior = get(),
            localeManager = get(),
            dashboardDatabase = get(),
            addressInteractor = get()
        )
    }

    // API
    single<PinApiClient> { PinApiClient(authTokenInterceptor = get(), tokenAuthenticator = get(), context = androidContext()) }
    // Bound as the interface, so the interactors' get() for PinRepository resolves to this
    // implementation.
    single<PinRepository> {
        PinRepositoryImpl(dao = get(), restDataStore = get())
    }
    single<PinRestDataStore> { PinRestDataStore(apiClient = get()) }

    // Interactors
    single { PinChangeInitInteractor(repository = get()) }
    single { PinChangeConfirmInteractor(repository = get()) }
}
