/*
 * Declares the locale feature's Koin singletons. Each is created once, on first resolution, and
 * each get() is resolved by type from the loaded modules.
 */
package kz.dorvovik.feature_locale.di

import kz.dorvovik.common.impl.sharing.LocaleRepository
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.feature_locale.data.network.LocaleApiClient
import kz.dorvovik.feature_locale.data.repository.LocaleRepositoryImpl
import kz.dorvovik.feature_locale.data.store.LocaleRestDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val localeModule = module {
    single { LocaleApiClient(get(), get(), androidContext()) }
    single { LocaleRestDataStore(get()) }
    // Registered under the LocaleRepository interface, so consumers request that type rather than
    // the implementation.
    single<LocaleRepository> { LocaleRepositoryImpl(get(), get(), get()) }
    single { LocaleManager(get()) }
}
