/*
 * Builds a Pager over the history API in which every source gets the same range, operation and
 * refresh flag.
 */
package kz.dorvovik.history.domain.pagging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.history.data.impl.network.HistoryApiClient

class HistoryPagingRepositoryImpl(
    private val apiClient: HistoryApiClient
) : HistoryPagingRepository {

    override fun getHistory(
        dateFrom: String,
        dateTo: String,
        operation: HistoryOperation,
        refresh: Boolean
    ): Flow<PagingData<HistoryPagingItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = 62
            ),
            pagingSourceFactory = {
                HistoryPagingSource(apiClient).apply {
                    this.dateFrom = dateFrom
                    this.dateTo = dateTo
                    this.operation = operation
                    this.refresh = refresh
                }
            }
        ).flow
    }

    companion object {
        /**
         * HistoryPagingSource also divides load sizes by this value to step its page keys.
         */
        const val PAGE_SIZE = 30
    }
}
