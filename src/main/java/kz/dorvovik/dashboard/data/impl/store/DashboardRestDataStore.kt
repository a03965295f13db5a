/*
 * Wraps each IDashboardApiClient call in a flow builder. The request runs only when the returned
 * Flow is collected, and its one result is emitted once. Any exception thrown by the call reaches
 * the collector. The client is fetched through getApiClient at collection time, not when the Flow
 * is made. None of these methods take the DashboardCacheInfo that the repository interface passes.
 */
package kz.dorvovik.dashboard.data.impl.store

import java.util.ArrayList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItem
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItemResponse
import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboardStub
import kz.dorvovik.dashboard.data.impl.network.DashboardApiClient

class DashboardRestDataStore(private val apiClient: DashboardApiClient) {

    fun getDashboardItem(itemId: String): Flow<DashboardItemResponse> = flow {
        emit(apiClient.getApiClient().getDashboardItem(itemId = itemId))
    }

    fun getDashboardBalance(): Flow<DashboardBalanceResponse> = flow {
        // The fixed argument 398 goes out on every balance request, and callers cannot change it.
        emit(apiClient.getApiClient().getDashboardBalance(398))
    }

    fun getDashboardItems(): Flow<ArrayList<DashboardItem>> = flow {
        emit(apiClient.getApiClient().getDashboardItems())
    }

    fun getDashboardStub(): Flow<DashboardStub> = flow {
        emit(apiClient.getApiClient().getDashboardStub())
    }

    fun getDashboardCardFullData(cardId: String): Flow<DashboardCardFullDataResponse> = flow {
        // The cardId parameter is sent as the API's cardUid argument.
        emit(apiClient.getApiClient().getDashboardCardFullData(cardUid = cardId))
    }
}
