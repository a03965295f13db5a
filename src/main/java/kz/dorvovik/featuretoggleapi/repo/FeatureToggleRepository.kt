/*
 * Suspending storage contract for feature models: save a list, read them all, and fetch one
 * feature's remote flag.
 */
package kz.dorvovik.featuretoggleapi.repo

import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.featuretoggleapi.model.FeatureModel

interface FeatureToggleRepository {
	suspend fun saveFeatures(list: List<FeatureModel>)

	suspend fun getFeatureEnabledRemote(feature: Feature): Boolean

	suspend fun getAllFeatures(): List<FeatureModel>
}
