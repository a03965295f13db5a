/*
 * Wires the settings feature into Koin as a chain: an API client feeds a REST data store, which
 * backs a repository, which two interactors use, and the ViewModel takes those interactors plus
 * services from other features. Each single is built lazily once, on its first request, and then
 * shared.
 */
package kz.dorvovik.settings.presentation.di

import kz.dorvovik.attachbalance.domain.interactors.RequestDetachBalanceInteractor
import kz.dorvovik.auth.domain.v2.interactor.AuthLogOffInteractor
import kz.dorvovik.dashboard.domain.interactors.GetDashboardBalanceInteractor
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.identification.domain.interactors.GetUserRoleHintInteractor
import kz.dorvovik.identification.domain.interactors.GetUserRoleInteractor
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.settings.api.repository.SettingsRepository
import kz.dorvovik.settings.domain.interactors.GetSettingsInteractor
import kz.dorvovik.settings.domain.interactors.SetSettingsInteractor
import kz.dorvovik.settings.impl.network.SettingsApiClient
import kz.dorvovik.settings.impl.repository.SettingsRepositoryImpl
import kz.dorvovik.settings.impl.store.SettingsRestDataStore
import kz.dorvovik.settings.presentation.viewmodel.SettingsViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    // androidContext() only works if the application Context was passed to Koin at startup;
    // otherwise building this client throws.
    single<SettingsApiClient> {
        SettingsApiClient(
            get<AuthTokenInterceptor>(),
            get<TokenAuthenticator>(),
            androidContext(),
        )
    }
    single<SettingsRestDataStore> { SettingsRestDataStore(get<SettingsApiClient>()) }
    // The implementation is registered under the SettingsRepository interface, so callers must ask
    // for SettingsRepository, not SettingsRepositoryImpl.
    single<SettingsRepository> { SettingsRepositoryImpl(get<SettingsRestDataStore>()) }
    // Both interactors get the same repository instance because it is a single.
    single<SetSettingsInteractor> { SetSettingsInteractor(get<SettingsRepository>()) }
    single<GetSettingsInteractor> { GetSettingsInteractor(get<SettingsRepository>()) }
    // viewModel gives each ViewModel owner its own instance. Each get() is resolved when that
    // instance is created, and a type Koin cannot find throws at that moment.
    viewModel<SettingsViewModel> {
        SettingsViewModel(
            get<GetSettingsInteractor>(),
            get<SetSettingsInteractor>(),
            get<RequestDetachBalanceInteractor>(),
            get<GetDashboardBalanceInteractor>(),
            get<GetUserRoleInteractor>(),
            get<GetUserRoleHintInteractor>(),
            get<AuthLogOffInteractor>(),
            get<UserRepository>(),
            get<DashboardDatabaseImpl>(),
            get<LocaleManager>(),
            get<RuntimeBehaviorInterface>(),
        )
    }
}
