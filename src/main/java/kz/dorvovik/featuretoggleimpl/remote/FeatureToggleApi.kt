/*
 * Retrofit endpoints that fetch every feature toggle as a list, or a single toggle by its key.
 */
package kz.dorvovik.featuretoggleimpl.remote

import kz.dorvovik.featuretoggleimpl.remote.model.FeatureToggleResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface FeatureToggleApi {
    @GET("user/feature")
    suspend fun getAllFeatures(): List<FeatureToggleResponse>

    /**
     * Retrofit URL-encodes the key before putting it into the path, because encoded is false.
     */
    @GET("user/feature/{featureKey}")
    suspend fun getFeatureEnabled(
        @Path(value = "featureKey", encoded = false) featureKey: String,
    ): FeatureToggleResponse
}
