/*
 * Reads the referral platform flag from runtimeBehavior and publishes it to referralPlatformFlow
 * inside runOnUi.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.featuretoggleapi.FeatureFlag
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun DashboardViewModel.getFeatureToggle() {
    runOnUi {
        referralPlatformFlow.value = runtimeBehavior.handleFeature(FeatureFlag.REFERRAL_PLATFORM)
    }
}
