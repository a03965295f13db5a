/*
 * Thin wrapper that calls the Retrofit interface through the client's apiClient. It returns raw
 * responses, and the repository does the mapping and the fallbacks.
 */
package kz.dorvovik.featuretoggleimpl.remote

import kz.dorvovik.featuretoggleimpl.remote.model.FeatureToggleResponse

class FeatureToggleRestDataStore(private val api: FeatureToggleApiClient) {

    suspend fun getAll(): List<FeatureToggleResponse> {
        return api.apiClient.getAllFeatures()
    }

    suspend fun getSingleFeature(featureKey: String): FeatureToggleResponse {
        return api.apiClient.getFeatureEnabled(featureKey)
    }
}
