/*
 * Wraps Firebase Remote Config in a singleton: first access to the object applies the settings and
 * starts a fetch-and-activate, and the getters read whichever values are currently active.
 */
package kz.dorvovik.feature_analytics

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfig {

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.also {
            it.setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 3
                }
            )
        }
    }

    init {
        // The fetch runs asynchronously and is not awaited, so getters called early return
        // previously activated or default values.
        remoteConfig.fetchAndActivate()
    }

    // Remote value is in seconds; returned in milliseconds
    fun getDashboardCacheLifetime(): Long = remoteConfig.getLong("dashboard_cache_lifetime") * 1000

    fun isWhyOpenCard(): Boolean = remoteConfig.getBoolean("whyOpenCard")

}
