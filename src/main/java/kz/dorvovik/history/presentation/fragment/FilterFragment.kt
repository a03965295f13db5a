/*
 * Supplies the history-specific parts of a generic filter screen: the three operation kinds
 * offered, the string resource shown for each, and the analytics event name. The view model comes
 * from the activity scope through Koin, so this fragment shares one HistoryViewModel instance with
 * other fragments of the same activity.
 */
package kz.dorvovik.history.presentation.fragment

import android.os.Bundle
import android.view.View
import kz.dorvovik.base_history.fragments.BaseFilterFragment
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.history.presentation.R
import kz.dorvovik.history.presentation.viewmodel.HistoryViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterFragment : BaseFilterFragment<HistoryViewModel, HistoryOperation>() {

    override val viewModel: HistoryViewModel by sharedViewModel()
    /**
     * Built once on first access; this order is the order the base screen receives the options in.
     */
    override val operations: List<HistoryOperation> by lazy {
        listOf(
            HistoryOperation.ALL,
            HistoryOperation.TOPUPS,
            HistoryOperation.PURCHASES_AND_TRANSFERS
        )
    }

    override fun getOperationName(operation: HistoryOperation): Int {
        // The when has no else branch, so a new HistoryOperation value stops compilation until it
        // gets a label here.
        return when (operation) {
            HistoryOperation.ALL -> R.string.all_orders
            HistoryOperation.TOPUPS -> R.string.topups
            HistoryOperation.PURCHASES_AND_TRANSFERS -> R.string.payments_and_transfers
        }
    }

    override fun getInitAnalyticsEvent(): String = getString(R.string.event_history_2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base class has already inflated the binding before the container
        // is shown.
        binding.container.visibility = View.VISIBLE
    }
}
