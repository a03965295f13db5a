/*
 * Fetches one dashboard item as a stream of domain entities: execute passes the item id and cache
 * info to DashboardRepository, then converts each emitted response with
 * DashboardItemResponseMapper.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.dashboard.domain.entity.DashboardItemResponseEntity
import kz.dorvovik.dashboard.domain.mapper.DashboardItemResponseMapper
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

class GetDashboardItemInteractor(
    private val repository: DashboardRepository,
    private val responseMapper: DashboardItemResponseMapper,
) : Interactor<GetDashboardItemInteractor.Params, Flow<DashboardItemResponseEntity>> {

    data class Params(val itemId: String, val cacheInfo: DashboardCacheInfo)

    override fun execute(params: Params): Flow<DashboardItemResponseEntity> {
        /**
         * The mapper is attached with the lazy map operator, so it runs once per emitted response
         * and only while the returned flow is collected.
         */
        return repository
            .getDashboardItem(params.itemId, params.cacheInfo)
            .map(responseMapper::map)
    }
}
