/*
 * Exposes the dashboard stub from DashboardRepository as domain data by running each emitted value
 * through DashboardStubMapper.
 */
package kz.dorvovik.dashboard.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.dashboard.domain.entity.DashboardStubEntity
import kz.dorvovik.dashboard.domain.mapper.DashboardStubMapper

class GetDashboardStubInteractor(
    private val repository: DashboardRepository,
    private val stubMapper: DashboardStubMapper,
) : Interactor<Unit, Flow<DashboardStubEntity>> {

    /**
     * The request needs no input, so callers pass Unit, and the mapping runs once for each stub
     * value the repository emits.
     */
    override fun execute(params: Unit): Flow<DashboardStubEntity> {
        return repository
            .getDashboardStub()
            .map(stubMapper::map)
    }
}
