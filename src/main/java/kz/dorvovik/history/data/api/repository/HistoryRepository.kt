/*
 * Contract for history and promo data, exposed as flows so callers collect results instead of
 * calling suspend functions directly.
 */
package kz.dorvovik.history.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.NewYearPromoDto

interface HistoryRepository {
    fun getHistoryLastItems(): Flow<List<HistoryItem>>
    fun getHistory(dateFrom: String, dateTo: String): Flow<List<HistoryItem>>
    fun getNewYearPromoResult(externalId:String): Flow<NewYearPromoDto>
}
