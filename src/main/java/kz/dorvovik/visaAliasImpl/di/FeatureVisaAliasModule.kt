/*
 * Wires the Koin graph for the alias feature. VisaAliasRepositoryImpl serves both repository
 * interfaces, and each API client is built from the auth interceptor, the token authenticator and
 * the Android context.
 */
package kz.dorvovik.visaAliasImpl.di

import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.visaAliasApi.network.interactor.VisaAliasInteractor
import kz.dorvovik.visaAliasApi.network.repo.VisaAliasAttachRepository
import kz.dorvovik.visaAliasApi.network.repo.VisaAliasTransferRepository
import kz.dorvovik.visaAliasImpl.network.interactor.VisaAliasInteractorImpl
import kz.dorvovik.visaAliasImpl.network.remote.attach.VisaAliasAttachApiClient
import kz.dorvovik.visaAliasImpl.network.remote.attach.VisaAliasAttachDataStore
import kz.dorvovik.visaAliasImpl.network.remote.transfer.VisaAliasTransferApiClient
import kz.dorvovik.visaAliasImpl.network.remote.transfer.VisaAliasTransferDataStore
import kz.dorvovik.visaAliasImpl.network.repo.VisaAliasRepositoryImpl
import kz.dorvovik.visaAliasImpl.viewModel.VisaAliasViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val visaAliasModule = module {
    single<VisaAliasInteractor> { VisaAliasInteractorImpl(get(), get()) }

    // This single and the one for VisaAliasTransferRepository are separate Koin definitions, so
    // each interface gets its own VisaAliasRepositoryImpl instance.
    single<VisaAliasAttachRepository> { VisaAliasRepositoryImpl(get(), get()) }
    // The explicit type arguments pin which bindings fill the first two constructor slots, and
    // context is passed by name.
    single { VisaAliasAttachApiClient(get<AuthTokenInterceptor>(), get<TokenAuthenticator>(), context = androidContext()) }
    single { VisaAliasAttachDataStore(get()) }

    single<VisaAliasTransferRepository> { VisaAliasRepositoryImpl(get(), get()) }
    single { VisaAliasTransferApiClient(get<AuthTokenInterceptor>(), get<TokenAuthenticator>(), context = androidContext()) }
    single { VisaAliasTransferDataStore(get()) }

    // Unlike the singles above, viewModel gives a fresh instance per ViewModel owner.
    viewModel { VisaAliasViewModel(get(), get()) }
}
