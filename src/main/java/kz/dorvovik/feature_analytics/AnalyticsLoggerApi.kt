/*
 * Declares the logging contract; the one-argument overload forwards to the two-argument form with
 * FIREBASE as the default type.
 */
package kz.dorvovik.feature_analytics

import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import kz.dorvovik.feature_analytics.domain.AnalyticsType

interface AnalyticsLoggerApi {

    fun logEvent(
        event: AnalyticsEvent,
        type: AnalyticsType,
    )

    fun logEvent(event: AnalyticsEvent) {
        logEvent(event = event, type = AnalyticsType.FIREBASE)
    }

}
