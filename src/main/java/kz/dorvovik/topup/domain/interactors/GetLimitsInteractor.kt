/*
 * Reads the top-up configuration from TopupRepository and maps each emitted value to
 * GetLimitsEntity with GetLimitsMapper.
 */
package kz.dorvovik.topup.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.domain.entity.GetLimitsEntity
import kz.dorvovik.topup.domain.mapper.GetLimitsMapper

class GetLimitsInteractor(
    private val repository: TopupRepository,
    private val mapper: GetLimitsMapper
) : Interactor<Unit, Flow<GetLimitsEntity>> {

    /**
     * The Unit param carries no input, and nothing is mapped until the flow is collected.
     */
    override fun execute(params: Unit): Flow<GetLimitsEntity> =
        repository.getTopupConfig().map { mapper.map(it) }
}
