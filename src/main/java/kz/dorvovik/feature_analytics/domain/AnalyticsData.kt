/*
 * Pairs a nullable analytics event with an AnalyticsType value.
 */
package kz.dorvovik.feature_analytics.domain

class AnalyticsData(
    val event: AnalyticsEvent?,
    val analyticsType: AnalyticsType
)
