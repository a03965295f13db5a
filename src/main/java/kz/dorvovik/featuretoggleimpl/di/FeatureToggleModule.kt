/*
 * Registers the feature-toggle pieces in a Koin container so they can be injected by type. A REST
 * client feeds a data store and a repository, and these, with the DAO and shared preferences, back
 * the flag providers that RuntimeBehavior draws on. Each get() is resolved when its instance is
 * first built, so declaration order here does not matter.
 */
package kz.dorvovik.featuretoggleimpl.di

import android.content.Context
import android.content.SharedPreferences

import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.featuretoggleapi.repo.FeatureToggleRepository
import kz.dorvovik.featuretoggleimpl.RuntimeBehavior
import kz.dorvovik.featuretoggleimpl.providers.DBFeatureProvider
import kz.dorvovik.featuretoggleimpl.providers.RemoteFeatureFlagProvider
import kz.dorvovik.featuretoggleimpl.providers.RuntimeFeatureFlagProvider
import kz.dorvovik.featuretoggleimpl.remote.FeatureToggleApiClient
import kz.dorvovik.featuretoggleimpl.remote.FeatureToggleRestDataStore
import kz.dorvovik.featuretoggleimpl.repositories.BaseFeatureToggleRepo

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val featureToggleModule = module {

    // Auth token interceptor, token authenticator and the Android context
    single { FeatureToggleApiClient(get(), get(), androidContext()) }

    single<FeatureToggleRepository> { BaseFeatureToggleRepo(remoteDataStore = get(), featureToggleDao = get(), preferences = get()) }

    // One private preferences file named "default" is shared by the repository, the runtime
    // provider and RuntimeBehavior.
    single<SharedPreferences> { androidApplication().getSharedPreferences("default", Context.MODE_PRIVATE) }

    single { RuntimeFeatureFlagProvider(preferences = get()) }
    single { DBFeatureProvider(featureToggleDao = get()) }
    single { RemoteFeatureFlagProvider(repository = get(), featureToggleDao = get()) }
    single { FeatureToggleRestDataStore(api = get()) }
    // The factory builds a new RuntimeBehavior for each injection, while the providers and
    // preferences it receives are the shared singletons above.
    factory<RuntimeBehaviorInterface> { RuntimeBehavior(provider = get(), runtimeProvider = get(), remoteProvider = get(), preferences = get()) }
}
