/*
 * Forwards the action of a clicked New Year item to the fragment's onNewYearItemClicked handler.
 */
package kz.dorvovik.dashboard.presentation.fragments

import kz.dorvovik.common.impl.model.common.Action

internal class NewYearItemListener1(private val fragment: DashboardFragment) : (Action) -> Unit {
    override fun invoke(action: Action) {
        fragment.onNewYearItemClicked(action)
    }
}
