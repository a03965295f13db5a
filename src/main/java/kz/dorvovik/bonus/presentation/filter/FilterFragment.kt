/*
 * Gives the shared bonus-history filter screen its view model, the operation types to offer and a
 * string resource label for each.
 */
package kz.dorvovik.bonus.presentation.filter

import kz.dorvovik.base_history.fragments.BaseFilterFragment
import kz.dorvovik.bonus.R
import kz.dorvovik.bonus.presentation.viewmodel.BonusViewModel
import kz.dorvovik.common.entities.bonuses.BonusHistoryOperation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterFragment : BaseFilterFragment<BonusViewModel, BonusHistoryOperation>() {

    /**
     * sharedViewModel returns the activity-scoped instance, so filter choices reach the same
     * BonusViewModel the history screen uses.
     */
    override val viewModel: BonusViewModel by sharedViewModel()
    /**
     * The list is built once, on first access.
     */
    override val operations: List<BonusHistoryOperation> by lazy {
        listOf(BonusHistoryOperation.ALL, BonusHistoryOperation.ACCRUAL, BonusHistoryOperation.WITHDRAW)
    }

    /**
     * The when has no else branch, so adding a BonusHistoryOperation value breaks compilation
     * until it gets a label here.
     */
    override fun getOperationName(operation: BonusHistoryOperation): Int {
        return when(operation) {
            BonusHistoryOperation.ALL -> R.string.history_operation_all
            BonusHistoryOperation.ACCRUAL -> R.string.history_operation_accrual
            BonusHistoryOperation.WITHDRAW -> R.string.history_operation_withdraw
        }
    }
}
