/*
 * Fetches the whole history for a date range as a flow, then reorders and narrows each emitted
 * list before it reaches the caller. Both dates are turned into ISO date-time strings for the
 * repository. Each list is then sorted newest first and filtered by the requested operation.
 */
package kz.dorvovik.history.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.base_history.domain.base_history.BaseFilteredHistoryInteractor
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.history.data.api.repository.HistoryRepository
import kz.dorvovik.network.utils.DateUtils

class GetHistoryInteractor(
    private val repository: HistoryRepository
) : BaseFilteredHistoryInteractor<HistoryOperation> {
    override fun execute(params: BaseFilteredHistoryInteractor.Params<HistoryOperation>): Flow<List<HistoryItem>> {
        return repository.getHistory(
            DateUtils.formatIsoDateTime(params.dateFrom),
            DateUtils.formatIsoDateTime(params.dateTo)
        ).map { list ->
            list.sortedByDescending { it.currentDate.time }.filter {
                // TOPUPS keeps only top-up items, PURCHASES_AND_TRANSFERS keeps every other type,
                // and any other operation keeps everything.
                when (params.operation) {
                    HistoryOperation.TOPUPS -> it.paymentType == HistoryItem.PaymentType.TOP_UP || it.paymentType == HistoryItem.PaymentType.TOP_UP_VISA
                    HistoryOperation.PURCHASES_AND_TRANSFERS -> it.paymentType != HistoryItem.PaymentType.TOP_UP && it.paymentType != HistoryItem.PaymentType.TOP_UP_VISA
                    else -> true
                }
            }
        }
    }
}
