/*
 * Reads feature flags from SharedPreferences at test priority, keyed by feature.key, and uses the
 * feature's own default when no boolean is stored.
 */
package kz.dorvovik.featuretoggleimpl.providers

import android.content.SharedPreferences
import kz.dorvovik.featuretoggleapi.FeatureFlagPriorities
import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.featuretoggleapi.interfaces.FeatureFlagProvider
import timber.log.Timber

class RuntimeFeatureFlagProvider(
    private val preferences: SharedPreferences,
) : FeatureFlagProvider {
    init {
        // The value read is discarded, so this read changes neither the stored preferences nor the
        // provider's state.
        preferences.getBoolean("DEV_TOGGLE", false)
    }
    override val priority: Int
        get() = FeatureFlagPriorities.TEST_PRIORITY.value

    override suspend fun isFeatureEnabled(feature: Feature): Boolean {
        Timber.d("Feature FROM SHARED priority is ${FeatureFlagPriorities.TEST_PRIORITY}")
        // getBoolean returns the fallback only when the key is absent.
        return preferences.getBoolean(feature.key, feature.isEnabled())
    }

    override suspend fun hasFeature(feature: Feature): Boolean {
        // Always true: once the developer's switch adds it, this provider claims any flag.
        return true
    }
}
