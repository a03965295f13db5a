/*
 * Flow-based card reads: getDashboardCards emits a VirtualCard, getCardData emits the full data
 * for one card uid, and cacheDashboard takes DashboardCacheInfo and emits a list of dashboard
 * cards.
 */
package kz.dorvovik.card.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.card.data.api.network.dto.VirtualCard
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

interface CardRepository {
    fun getDashboardCards(): Flow<VirtualCard>
    fun getCardData(cardUid: String): Flow<DashboardCardFullDataResponse>
    fun cacheDashboard(cacheInfo: DashboardCacheInfo): Flow<ArrayList<DashboardCard>>
}
