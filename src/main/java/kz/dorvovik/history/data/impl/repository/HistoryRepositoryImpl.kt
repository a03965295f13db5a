/*
 * Implements the repository by handing each call straight to HistoryRestDataStore, with no
 * mapping, caching or error handling of its own. The returned flows are cold, so no request is
 * made until a caller collects one.
 */
package kz.dorvovik.history.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.NewYearPromoDto
import kz.dorvovik.history.data.api.repository.HistoryRepository
import kz.dorvovik.history.data.impl.store.HistoryRestDataStore

class HistoryRepositoryImpl constructor(
    private val dataStore: HistoryRestDataStore
) : HistoryRepository {
    override fun getNewYearPromoResult(externalId: String): Flow<NewYearPromoDto> {
        return dataStore.getNewYearPromoResult(externalId)
    }
    override fun getHistoryLastItems(): Flow<List<HistoryItem>> {
        return dataStore.getHistoryLastItems()
    }

    override fun getHistory(dateFrom: String, dateTo: String): Flow<List<HistoryItem>> {
        return dataStore.getHistory(dateFrom = dateFrom, dateTo = dateTo)
    }
}
