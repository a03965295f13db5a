package kz.dorvovik.featuretoggleapi.repo

import java.io.Serializable

import kz.dorvovik.featuretoggleapi.interfaces.Feature

interface FeatureToggleRepository {
	suspend fun saveFeatures(features: List<Feature>)

	suspend fun saveFeature(feature: Feature)

	/**
	 * Returns Serializable, so callers must cast to read the features.
	 */
	suspend fun getAllFeatures(): Serializable
}
