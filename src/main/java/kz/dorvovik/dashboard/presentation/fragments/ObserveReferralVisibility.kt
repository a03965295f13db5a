/*
 * Collects the referral visibility flow only while the fragment is at least STARTED, restarting
 * collection on each return to STARTED.
 */
package kz.dorvovik.dashboard.presentation.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun DashboardFragment.observeReferralVisibility() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.referralPlatformStateFlow
        .collect(ReferralVisibilityCollector(fragment = this@observeReferralVisibility))
}
