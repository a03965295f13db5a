package kz.dorvovik.dashboard.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

/**
 * Every method returns Flow<*>, so callers must cast the emitted values themselves.
 */
interface DashboardRepository {
    fun getDashboardCardFullData(order: DashboardCacheInfo): Flow<*>
    fun getDashboardItems(): Flow<*>
    fun getDashboardStub(order: DashboardCacheInfo): Flow<*>
    /**
     * Here the order may be null, unlike in the other methods.
     */
    fun getDashboardItem(itemId: String, order: DashboardCacheInfo?): Flow<*>
    fun getDashboardBalance(): Flow<*>
}
