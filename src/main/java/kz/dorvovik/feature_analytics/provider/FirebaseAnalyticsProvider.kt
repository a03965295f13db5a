/*
 * Forwards each event to Firebase Analytics as one logEvent call, with its value stringified under
 * the "value" key, so a null value arrives as "null". analyticsLogger must be assigned before the
 * first call, or Kotlin throws UninitializedPropertyAccessException.
 */
package kz.dorvovik.feature_analytics.provider

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kz.dorvovik.feature_analytics.domain.AnalyticsEvent

internal object FirebaseAnalyticsProvider : AnalyticsProvider {

    lateinit var analyticsLogger: FirebaseAnalytics
    private val errorLogger by lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun logEvent(vararg events: AnalyticsEvent) {
        events.forEach { event ->
            val bundle = Bundle()
            bundle.putString("value", event.value.toString())
            analyticsLogger.logEvent(event.event, bundle)
        }
    }
}
