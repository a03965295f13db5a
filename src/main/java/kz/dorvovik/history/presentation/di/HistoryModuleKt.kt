/*
 * Registers the history feature's objects with Koin, which builds each one when first requested
 * and fills every get() by parameter type. Data flows from the API client through the REST data
 * store and repository into the interactors, with a paging repository and a promo use case
 * alongside.
 */
package kz.dorvovik.history.presentation.di

import kz.dorvovik.history.data.api.repository.HistoryRepository
import kz.dorvovik.history.data.impl.network.HistoryApiClient
import kz.dorvovik.history.data.impl.repository.HistoryRepositoryImpl
import kz.dorvovik.history.data.impl.store.HistoryRestDataStore
import kz.dorvovik.history.domain.interactors.GetHistoryInteractor
import kz.dorvovik.history.domain.interactors.GetNewYearPromoResult
import kz.dorvovik.history.domain.pagging.GetV2HistoryInteractor
import kz.dorvovik.history.domain.pagging.HistoryPagingRepository
import kz.dorvovik.history.domain.pagging.HistoryPagingRepositoryImpl
import kz.dorvovik.history.presentation.viewmodel.HistoryViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val historyModule = module {
    // viewModel gives each owner its own instance, unlike the singles below.
    viewModel {
        HistoryViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // androidContext() throws unless Koin was started with an Android context.
    single { HistoryApiClient(get(), get(), androidContext()) }
    single { HistoryRestDataStore(get()) }
    // The type argument registers the implementation under the interface, so requests for
    // HistoryRepository resolve here.
    single<HistoryRepository> { HistoryRepositoryImpl(get()) }
    single { GetHistoryInteractor(get()) }

    single<HistoryPagingRepository> { HistoryPagingRepositoryImpl(get()) }
    single { GetV2HistoryInteractor(get()) }

    single { GetNewYearPromoResult(get()) }
}
