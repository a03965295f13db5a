/*
 * Maps each emitted Boolean to the referral button's visibility: true shows it, false makes it
 * GONE, so it takes no space in layout.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ReferralVisibilityCollector(
    private val fragment: DashboardFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = with(fragment) {
        val visible = value
        binding.referralBtn.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }
}
