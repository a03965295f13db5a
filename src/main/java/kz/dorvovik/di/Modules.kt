/*
 * Declares the app's Koin singletons: preferences, the user network stack, database DAOs and the
 * session manager. Each get() resolves an argument by type, so every requested type must be
 * registered in a loaded module.
 */
package kz.dorvovik.di

import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.database.local.dao.locale.LocaleDao
import kz.dorvovik.database.local.database.AppDatabaseImpl
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.feature_mainpage.UserSessionManager
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.user.api.UserApiClient
import kz.dorvovik.network.remote.user.store.UserRestDataStore
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.network.user.UserRepositoryImpl

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModules = module {


   single { SharedPreferenceDao(get()) }



   single { UserApiClient(get(), get(), androidContext()) }
   single { UserRestDataStore(get())}
   // The cast binds this singleton under UserRepository, so callers must request that type rather
   // than UserRepositoryImpl.
   single { UserRepositoryImpl(get(), androidContext(), get()) as UserRepository}

   single { AuthTokenInterceptor(get(),get()) }

   // Both DAOs come from the one AppDatabaseImpl instance and are cached under their own types.
   single<LocaleDao> { get<AppDatabaseImpl>().getLocaleDao() }
   single<FeatureToggleDao> { get<AppDatabaseImpl>().getFeatureToggleDao() }

   single { UserSessionManager(get()) }
}
