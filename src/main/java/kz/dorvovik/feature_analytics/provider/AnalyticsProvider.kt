/*
 * Common contract through which a provider receives any number of events per call.
 */
package kz.dorvovik.feature_analytics.provider

import kz.dorvovik.feature_analytics.domain.AnalyticsEvent

interface AnalyticsProvider {

    fun logEvent(vararg events: AnalyticsEvent)

}
