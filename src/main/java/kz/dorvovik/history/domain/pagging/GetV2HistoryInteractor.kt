/*
 * Turns a paged history request into the string dates the paging repository expects and returns
 * its PagingData flow unchanged.
 */
package kz.dorvovik.history.domain.pagging

import androidx.paging.PagingData
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.network.utils.DateUtils

class GetV2HistoryInteractor(
    private val repository: HistoryPagingRepository
) : Interactor<GetV2HistoryInteractor.Params, Flow<PagingData<HistoryPagingItem>>> {
    override fun execute(params: Params): Flow<PagingData<HistoryPagingItem>> {
        return repository.getHistory(
            DateUtils.formatIsoDateTime(params.dateFrom),
            DateUtils.formatIsoDateTime(params.dateTo),
            params.operation,
            params.refresh
        )
    }

    /**
     * When refresh is true, the first load of each new paging source restarts from page zero,
     * whatever key the pager asks for.
     */
    class Params(
        val dateFrom: Date,
        val dateTo: Date,
        val operation: HistoryOperation,
        val refresh: Boolean
    )
}
