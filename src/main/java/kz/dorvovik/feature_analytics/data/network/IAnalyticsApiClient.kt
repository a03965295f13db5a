/*
 * Declares the Retrofit endpoint that posts one AnalyticsEvent as the request body to
 * operation/log.
 */
package kz.dorvovik.feature_analytics.data.network

import kz.dorvovik.feature_analytics.domain.AnalyticsEvent
import retrofit2.http.Body
import retrofit2.http.POST

interface IAnalyticsApiClient{

    @POST("operation/log")
    suspend fun sendEvents(
        @Body events: AnalyticsEvent,
    )

}
