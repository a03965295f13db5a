/*
 * Serves flags at maximum priority from the local toggle table and refreshes them from a
 * repository in fire-and-forget coroutines. Reads go to the DAO and fall back to the feature's
 * default when the row is missing or the lookup throws. Both refresh methods launch in GlobalScope
 * and store their Job in the shared updateJob field, so each call overwrites it with the newest
 * job. refreshFeatureFlags passes the whole fetched result back to the repository to save, while
 * updateFeatureValue writes one fetched value straight into the DAO.
 */
package kz.dorvovik.featuretoggleimpl.providers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity
import kz.dorvovik.featuretoggleapi.FeatureFlagPriorities
import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.featuretoggleapi.interfaces.RemoteFlagProvider
import kz.dorvovik.featuretoggleapi.repo.FeatureToggleRepository
import timber.log.Timber

class RemoteFeatureFlagProvider(private val repository: FeatureToggleRepository, private val featureToggleDao: FeatureToggleDao) : RemoteFlagProvider {
    val maxPriority: FeatureFlagPriorities
        get() = FeatureFlagPriorities.MAX_PRIORITY

    override val priority: Int
        get() = maxPriority.value

    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        return try {
            featureToggleDao.getToggle(feature.key)?.enabled ?: feature.isEnabled()
        } catch (e: Exception) {
            feature.isEnabled()
        }
    }

    override suspend fun hasFeature(feature: Feature): Boolean {
        // Reports every feature as present, whether or not the table holds a row for it.
        return true
    }
    var updateJob: Job? = null
    /*
    * Загружает все фича флаги из репозитория и сохраняет их.
    * */
    fun refreshFeatureFlags() {
        updateJob = GlobalScope.launch {
            val map = try {
                repository.getAllFeatures()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (map != null) {
                repository.saveFeatures(map)
            }
        }
    }
    /*
    * Сохраняет значение одной фичи через репозиторий и записывает результат в базу.
    * */
    fun updateFeatureValue(feature: Feature) {
        updateJob = GlobalScope.launch {
            try {
                val result = repository.getFeatureEnabledRemote(feature)
                featureToggleDao.updateToggles(arrayOf(FeatureToggleEntity(feature.key, result, "internet_update", "Updated via internet")))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
