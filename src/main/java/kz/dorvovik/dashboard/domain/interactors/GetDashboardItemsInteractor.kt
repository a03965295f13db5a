/*
 * Turns the repository's stream of dashboard item lists into lists of domain entities, mapping
 * each element with DashboardItemMapper in its original order.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity
import kz.dorvovik.dashboard.domain.mapper.DashboardItemMapper
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo

class GetDashboardItemsInteractor(
    private val repository: DashboardRepository,
    private val itemMapper: DashboardItemMapper,
) : Interactor<GetDashboardItemsInteractor.Params, Flow<ArrayList<DashboardItemEntity>>> {

    data class Params(val cacheInfo: DashboardCacheInfo)

    override fun execute(params: Params): Flow<ArrayList<DashboardItemEntity>> {
        /**
         * Each emission becomes a new ArrayList, so a collector can change it without touching the
         * repository's list; an empty emission becomes an empty ArrayList.
         */
        return repository
            .getDashboardItems(params.cacheInfo)
            .map { items -> ArrayList(items.map(itemMapper::map).toMutableList()) }
    }
}
