/*
 * Holds the analytics API client and declares no operations of its own.
 */
package kz.dorvovik.feature_analytics.data.repo

import kz.dorvovik.feature_analytics.data.network.AnalyticsApiClient

class AnalyticsRepository(
    val apiClient: AnalyticsApiClient,
)
