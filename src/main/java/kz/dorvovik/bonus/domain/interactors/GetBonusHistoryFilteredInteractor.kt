/*
 * Loads bonus history for a date range and narrows it to the requested operation type. Both range
 * bounds are formatted as ISO date-times before going to the repository, and each emitted list is
 * sorted and then filtered.
 */
package kz.dorvovik.bonus.domain.interactors

import kotlinx.coroutines.flow.map
import kz.dorvovik.base_history.domain.base_history.BaseFilteredHistoryInteractor
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.common.entities.bonuses.BonusHistoryOperation
import kz.dorvovik.network.utils.DateUtils

class GetBonusHistoryFilteredInteractor(
    private val repository: BonusRepository
) : BaseFilteredHistoryInteractor<BonusHistoryOperation> {

    /**
     * Sorting by time descending comes before the filter, and filter keeps order, so items at
     * times 3, 1 and 2 come out as 3, 2, 1.
     */
    override fun execute(params: BaseFilteredHistoryInteractor.Params<BonusHistoryOperation>) =
        repository.getBonusByPeriod(
            DateUtils.formatIsoDateTime(params.dateFrom),
            DateUtils.formatIsoDateTime(params.dateTo)
        ).map { items ->
            items.sortedByDescending { it.currentDate.time }.filter { item ->
                when (params.operation) {
                    BonusHistoryOperation.ACCRUAL -> item.paymentType == HistoryItem.PaymentType.ACCRUAL
                    // Withdraw keeps every non-accrual payment type, so any other type counts as a
                    // withdrawal, and other operations keep all items.
                    BonusHistoryOperation.WITHDRAW -> item.paymentType != HistoryItem.PaymentType.ACCRUAL
                    else -> true
                }
            }
        }
}
