package kz.dorvovik.featuretoggleapi.interfaces

interface FeatureFlagProvider {
    // get behavior of feature flag
    suspend fun isFeatureEnabled(feature: Feature): Boolean
    suspend fun hasFeature(feature: Feature): Boolean
    /**
     * Unlike isFeatureEnabled and hasFeature, this does not suspend.
     */
    val priority: Int
}
