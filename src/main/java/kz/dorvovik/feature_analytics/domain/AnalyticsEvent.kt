/*
 * Holds an event name with a nullable value of any type.
 */
package kz.dorvovik.feature_analytics.domain

class AnalyticsEvent(
    val event: String,
    val value: Any?
)
