/*
 * Registers the analytics feature in Koin. The API client and repository are singletons. Three
 * providers are registered under names and also bound to AnalyticsProvider, which lets
 * AnalyticsLoggerImpl's getAll collect them.
 */
package kz.dorvovik.feature_analytics.di

import kz.dorvovik.feature_analytics.AnalyticsLoggerApi
import kz.dorvovik.feature_analytics.AnalyticsLoggerImpl
import kz.dorvovik.feature_analytics.data.network.AnalyticsApiClient
import kz.dorvovik.feature_analytics.data.repo.AnalyticsRepository
import kz.dorvovik.feature_analytics.provider.AnalyticsProvider
import kz.dorvovik.feature_analytics.provider.BackendAnalyticsProvider
import kz.dorvovik.feature_analytics.provider.FirebaseAnalyticsProvider
import kz.dorvovik.feature_analytics.provider.YandexAnalyticsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val analyticsModule = module {

    // The first two get() calls resolve AuthTokenInterceptor and TokenAuthenticator, which must be
    // defined in another loaded module.
    single { AnalyticsApiClient(get(), get(), androidContext()) }
    single { AnalyticsRepository(get()) }

    // The bind also exposes each named single as AnalyticsProvider; without it the logger would
    // not find this provider.
    single<FirebaseAnalyticsProvider>(named("FIREBASE")) {
        FirebaseAnalyticsProvider
    } bind AnalyticsProvider::class
    single<YandexAnalyticsProvider>(named("YANDEX")) {
        YandexAnalyticsProvider
    } bind AnalyticsProvider::class
    single<BackendAnalyticsProvider>(named("BACKEND")) {
        BackendAnalyticsProvider(get())
    } bind AnalyticsProvider::class

    // The logger takes no constructor arguments and looks its providers up lazily.
    single<AnalyticsLoggerApi> { AnalyticsLoggerImpl() }

}
