/*
 * Holds the single argument-free navigation action from the history main screen to the filter
 * screen; the private constructor leaves only the companion factory.
 */
package kz.dorvovik.history.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.dorvovik.history.presentation.R

class HistoryMainFragmentDirections private constructor() {
    companion object {
        fun actionFragmentOverviewToHistoryFilters(): NavDirections =
            ActionOnlyNavDirections(R.id.action_historyMainFragment_to_filterFragment)
    }
}
