/*
 * Wires the notifications feature into Koin. An API client feeds a REST data store, which backs
 * the repository and a paging repository built on a paging source, and interactors and the two
 * view models sit on top of these. Each get() is resolved by type when the instance is first
 * requested, so declaration order here does not matter.
 */
package kz.dorvovik.notifications.presentation.di

import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.notifications.data.impl.network.NotificationsApiClient
import kz.dorvovik.notifications.data.impl.repository.NotificationsRepositoryImpl
import kz.dorvovik.notifications.data.impl.store.NotificationsRestDataStore
import kz.dorvovik.notifications.domain.interactors.GetNotificationCategoriesInteractor
import kz.dorvovik.notifications.domain.interactors.GetNotificationsInteractor
import kz.dorvovik.notifications.domain.paging.NotificationPagingSource
import kz.dorvovik.notifications.domain.paging.NotificationsPagingRepository
import kz.dorvovik.notifications.domain.paging.NotificationsPagingRepositoryImpl
import kz.dorvovik.notifications.presentation.viewmodel.NotificationCategoriesViewModel
import kz.dorvovik.notifications.presentation.viewmodel.NotificationsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notificationsModule =
    module {
        single {
            // androidContext() only resolves if Koin was started with an Android context;
            // otherwise creating this client throws.
            NotificationsApiClient(
                get(),
                get(),
                androidContext(),
            )
        }
        single { NotificationsRestDataStore(get()) }
        // Bound to the interface type, so every request for NotificationsRepository receives this
        // one shared implementation.
        single<NotificationsRepository> { NotificationsRepositoryImpl(get()) }
        single { NotificationPagingSource(get()) }
        single<NotificationsPagingRepository> { NotificationsPagingRepositoryImpl(get()) }
        single { GetNotificationCategoriesInteractor(get()) }
        single { GetNotificationsInteractor(get(), get()) }
        // Unlike single, viewModel creates one instance per ViewModel owner, kept across
        // configuration changes but not shared app-wide.
        viewModel { NotificationCategoriesViewModel(get(), get(), get()) }
        viewModel { NotificationsViewModel(get()) }
    }
