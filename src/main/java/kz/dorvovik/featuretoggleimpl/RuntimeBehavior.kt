/*
 * Decides a feature's state by asking providers in descending priority, falling back to the
 * feature's default when none answers. Remote providers update the feature when consulted and
 * refresh all flags on behavior changes.
 */
package kz.dorvovik.featuretoggleimpl

import android.content.SharedPreferences

import java.util.concurrent.CopyOnWriteArrayList

import kz.dorvovik.featuretoggleapi.RuntimeBehaviorInterface
import kz.dorvovik.featuretoggleapi.interfaces.Feature
import kz.dorvovik.featuretoggleapi.interfaces.FeatureFlagProvider
import kz.dorvovik.featuretoggleimpl.providers.DBFeatureProvider
import kz.dorvovik.featuretoggleimpl.providers.RemoteFeatureFlagProvider
import kz.dorvovik.featuretoggleimpl.providers.RuntimeFeatureFlagProvider

internal class RuntimeBehavior(
	provider: DBFeatureProvider,
	runtimeProvider: RuntimeFeatureFlagProvider,
	remoteProvider: RemoteFeatureFlagProvider,
	preferences: SharedPreferences,
) : RuntimeBehaviorInterface {

	private val providers = CopyOnWriteArrayList<FeatureFlagProvider>()

	init {
		providers.apply {
			add(provider)
			add(remoteProvider)
			// Read once at construction, so later DEV_TOGGLE changes do not add or remove the
			// runtime provider.
			if (preferences.getBoolean("DEV_TOGGLE", false)) add(runtimeProvider)
		}
	}

	override suspend fun handleFeature(feature: Feature): Boolean {
		// Only providers whose hasFeature returns true are ranked and consulted.
		val list = arrayListOf<FeatureFlagProvider>()
		providers.forEach { provider ->
			if (provider.hasFeature(feature)) {
				list.add(provider)
			}
		}
		// Highest priority provider with a non-null flag wins
		list.sortedByDescending { it.priority }.forEach {
			// Null means no answer, so the next lower-priority provider is tried.
			val result = it.isFeatureEnabled(feature)
			if (it is RemoteFeatureFlagProvider) {
				// Runs before the null check, so a consulted remote provider updates even when it
				// supplies the answer.
				it.updateFeatureValue(feature)
			}
			if (result != null) {
				return result
			}
		}

		return feature.isEnabled()
	}

	override fun onBehaviorChanged() {
		providers.mapNotNull { it as? RemoteFeatureFlagProvider }.forEach { it.refreshFeatureFlags() }
	}
}
