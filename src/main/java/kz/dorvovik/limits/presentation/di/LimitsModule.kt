/*
 * Registers the card-limit dependencies with Koin: the API client, data store, repository and
 * three interactors as app-wide singletons, and two view models created per owner. Every get()
 * resolves a constructor argument by its type from loaded modules.
 */
package kz.dorvovik.limits.presentation.di

import kz.dorvovik.limitis.domain.GetCardLimitsInteractor
import kz.dorvovik.limitis.domain.PostCardLimitConfirmInteractor
import kz.dorvovik.limitis.domain.PostCardLimitInteractor
import kz.dorvovik.limits.api.repository.LimitRepository
import kz.dorvovik.limits.impl.network.LimitApiClient
import kz.dorvovik.limits.impl.repository.LimitRepositoryImpl
import kz.dorvovik.limits.impl.store.LimitRestDataStore
import kz.dorvovik.limits.presentation.viewmodel.LimitsViewModel
import kz.dorvovik.limits.presentation.viewmodel.SetLimitViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val limitsModule = module {
    // androidContext() only works if Koin was started with an Android context.
    single { LimitApiClient(get(), get(), androidContext()) }
    single { LimitRestDataStore(get()) }
    // Registered under the interface, so get() for LimitRepository resolves here.
    single<LimitRepository> { LimitRepositoryImpl(get(), ) }

    single { GetCardLimitsInteractor(get()) }
    single { PostCardLimitInteractor(get()) }
    single { PostCardLimitConfirmInteractor(get()) }

    viewModel {
        LimitsViewModel(get())
    }

    viewModel {
        SetLimitViewModel(
            limitInteractor = get(),
            confirmInteractor = get()
        )
    }
}
