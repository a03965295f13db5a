/*
 * Answers feature-flag queries from the local toggle table at medium priority: a stored toggle's
 * enabled value wins, otherwise the feature's own default is used. hasFeature reports whether a
 * row exists for the key, and treats any lookup exception as absent.
 */
package kz.dorvovik.featuretoggleimpl.providers

import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.featuretoggleapi.FeatureFlagPriorities
import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.featuretoggleapi.interfaces.FeatureFlagProvider

class DBFeatureProvider(private val featureToggleDao: FeatureToggleDao) : FeatureFlagProvider {
    override val priority: Int
        get() = FeatureFlagPriorities.MEDIUM_PRIORITY.value

    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        // Unlike hasFeature, a failing DAO call here is not caught and reaches the caller.
        return featureToggleDao.getToggle(feature.key)?.enabled ?: feature.isEnabled()
    }

    override suspend fun hasFeature(feature: Feature): Boolean {
        return try {
            val toggle = featureToggleDao.getToggle(feature.key)
            if (toggle != null){
                true
            }else{
                false
            }
        }catch (e: Exception){
            false
        }
    }
}
