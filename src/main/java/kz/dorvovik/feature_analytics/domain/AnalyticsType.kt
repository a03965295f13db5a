/*
 * Lists the analytics providers, each storing the runtime class name of its provider
 * implementation, as returned by Class.getName, so the name follows the class declaration.
 */
package kz.dorvovik.feature_analytics.domain

import kz.dorvovik.feature_analytics.provider.BackendAnalyticsProvider
import kz.dorvovik.feature_analytics.provider.FirebaseAnalyticsProvider
import kz.dorvovik.feature_analytics.provider.YandexAnalyticsProvider

enum class AnalyticsType(val clazzName: String) {
    FIREBASE(FirebaseAnalyticsProvider::class.java.name),
    BACKEND(BackendAnalyticsProvider::class.java.name),
    YANDEX(YandexAnalyticsProvider::class.java.name),
}
