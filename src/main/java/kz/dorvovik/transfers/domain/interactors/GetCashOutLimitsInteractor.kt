package kz.dorvovik.transfers.domain.interactors

import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.domain.mapper.GetLimitsMapper
import kz.dorvovik.transfers.data.api.repository.TransferRepository

class GetCashOutLimitsInteractor(
    private val transferRepository: TransferRepository,
    private val limitsMapper: GetLimitsMapper,
) : Interactor {
    data class Params(val incomingType: String)

    /**
     * Params must be a Params instance; any other type throws ClassCastException. Each emitted
     * repository value is mapped.
     */
    override fun execute(params: Any) = transferRepository
        .getCashOutLimits((params as Params).incomingType)
        .map { limitsMapper.map(it) }
}
