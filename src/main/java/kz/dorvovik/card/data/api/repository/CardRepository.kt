package kz.dorvovik.card.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

/**
 * Every call emits Any, so collectors must check the emitted type themselves.
 */
interface CardRepository {
    fun getDashboardCards(): Flow<Any>
    fun getCardData(cardUid: String): Flow<Any>
    fun cacheDashboard(cacheInfo: DashboardCacheInfo): Flow<Any>
}
