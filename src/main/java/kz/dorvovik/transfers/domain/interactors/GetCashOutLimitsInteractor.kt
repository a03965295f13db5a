/*
 * Turns the repository's incoming-transfer stream for a given type into a stream of limits
 * entities. Each value the repository emits goes through GetLimitsMapper, and the mapping runs
 * only when the returned Flow is collected.
 */
package kz.dorvovik.transfers.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.domain.entity.GetLimitsEntity
import kz.dorvovik.topup.domain.mapper.GetLimitsMapper
import kz.dorvovik.transfers.data.api.repository.TransferRepository

class GetCashOutLimitsInteractor(
    private val transferRepository: TransferRepository,
    private val limitsMapper: GetLimitsMapper,
) : Interactor<GetCashOutLimitsInteractor.Params, Flow<GetLimitsEntity>> {
    /**
     * incomingType is passed unchanged to getIncomingTransfers.
     */
    data class Params(val incomingType: String)

    /**
     * Each emitted repository value is mapped.
     */
    override fun execute(params: Params) = transferRepository
        .getIncomingTransfers(params.incomingType)
        .map { limitsMapper.map(it) }
}
