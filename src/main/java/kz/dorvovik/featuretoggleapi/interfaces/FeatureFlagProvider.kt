package kz.dorvovik.featuretoggleapi.interfaces

interface FeatureFlagProvider {
    // get behavior of feature flag
    suspend fun getFlag(feature: Feature)
    suspend fun updateFlag(feature: Feature)
    /**
     * Unlike getFlag and updateFlag, this does not suspend.
     */
    fun getPriority(): Int
}
