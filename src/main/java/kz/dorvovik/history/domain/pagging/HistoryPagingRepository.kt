/*
 * Declares the paged history source: dates arrive as preformatted strings, and refresh asks for
 * loading to restart at page zero.
 */
package kz.dorvovik.history.domain.pagging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.entities.history.HistoryOperation

interface HistoryPagingRepository {
    fun getHistory(
        dateFrom: String,
        dateTo: String,
        operation: HistoryOperation,
        refresh: Boolean
    ): Flow<PagingData<HistoryPagingItem>>
}
