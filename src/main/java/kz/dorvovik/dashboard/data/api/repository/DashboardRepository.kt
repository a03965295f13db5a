/*
 * Contract for dashboard data, where every call hands back a Flow of a response type. Items, a
 * single item and balance also take a DashboardCacheInfo, while card full data and the stub take
 * no arguments. What that argument changes is left to the implementation.
 */
package kz.dorvovik.dashboard.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItem
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItemResponse
import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboardStub
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

interface DashboardRepository {
    fun getDashboardCardFullData(): Flow<DashboardCardFullDataResponse>
    fun getDashboardItems(order: DashboardCacheInfo): Flow<ArrayList<DashboardItem>>
    fun getDashboardStub(): Flow<DashboardStub>
    /**
     * The itemId selects one item, and the Flow yields that item's response rather than a list.
     */
    fun getDashboardItem(itemId: String, order: DashboardCacheInfo): Flow<DashboardItemResponse>
    fun getDashboardBalance(order: DashboardCacheInfo): Flow<DashboardBalanceResponse>
}
