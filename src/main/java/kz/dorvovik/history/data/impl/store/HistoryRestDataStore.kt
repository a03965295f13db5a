/*
 * Wraps each Retrofit call in a cold flow that emits the single response and then completes. The
 * request runs only when the flow is collected, and runs again on every collection. Any network or
 * parsing exception is thrown to the collector.
 */
package kz.dorvovik.history.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.NewYearPromoDto
import kz.dorvovik.history.data.impl.network.HistoryApiClient

class HistoryRestDataStore constructor(private val apiClient: HistoryApiClient) {

    fun getNewYearPromoResult(externalId: String): Flow<NewYearPromoDto> {
        return flow {
            emit(apiClient.apiClient.getNewYearPromoResult(externalId = externalId))
        }
    }
    fun getHistory(dateFrom: String, dateTo: String): Flow<List<HistoryItem>> {
        return flow {
            emit(apiClient.apiClient.getHistory(dateFrom = dateFrom, dateTo = dateTo))
        }
    }

    fun getHistoryLastItems(): Flow<List<HistoryItem>> {
        return flow {
            emit(apiClient.apiClient.getHistoryLastItems())
        }
    }
}
