/*
 * Implements the feature toggle repository. It reads toggles from the REST data store and writes
 * them to the local database through the DAO. Remote reads map responses to FeatureModel, while
 * saveFeatures turns models into FeatureToggleEntity rows. Nothing here reads back from the DAO.
 */
package kz.dorvovik.featuretoggleimpl.repositories

import android.content.SharedPreferences

import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity
import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.featuretoggleapi.model.FeatureModel
import kz.dorvovik.featuretoggleapi.repo.FeatureToggleRepository
import kz.dorvovik.featuretoggleimpl.remote.FeatureToggleRestDataStore

class BaseFeatureToggleRepo(
    private val remoteDataStore: FeatureToggleRestDataStore,
    private val featureToggleDao: FeatureToggleDao,
    preferences: SharedPreferences,

    ) : FeatureToggleRepository {

    /**
     * Copies each field one to one, then sends the whole list to the DAO in a single insertToggles
     * call.
     */
    override suspend fun saveFeatures(list: List<FeatureModel>) {
        val featuresToSave = list.map {
            FeatureToggleEntity(
                key = it.key,
                enabled = it.enabled,
                causeKey = it.causeKey,
                causeMessage = it.causeMessage,
            )
        }
        featureToggleDao.insertToggles(featuresToSave)
    }

    // Falls back to the feature's own default when the server returns no state
    override suspend fun getFeatureEnabledRemote(feature: Feature): Boolean {
        // Network and HTTP errors from this call are not caught here, so they reach the caller.
        return remoteDataStore.getSingleFeature(feature.key).enabled ?: feature.isEnabled()
    }

    override suspend fun getAllFeatures(): List<FeatureModel> {
        // Unlike getFeatureEnabledRemote, a missing enabled value here becomes false through
        // toEntity, not the feature's own default.
        return remoteDataStore.getAll().map {
            it.toEntity()
        }
    }
}
