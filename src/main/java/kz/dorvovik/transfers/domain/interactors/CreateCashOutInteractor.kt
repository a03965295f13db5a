/*
 * Turns a cash-out amount and incoming type into a CashOutCreateRequest, asks TransferRepository
 * to create the cash-out, and converts each response the returned flow emits into a
 * CashOutCreateEntity through CashOutCreateMapper.
 */
package kz.dorvovik.transfers.domain.interactors

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutCreateRequest
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.domain.entity.CashOutCreateEntity
import kz.dorvovik.transfers.domain.mapper.CashOutCreateMapper

class CreateCashOutInteractor(
    private val repository: TransferRepository,
    private val mapper: CashOutCreateMapper
) : Interactor<CreateCashOutInteractor.Params, Flow<CashOutCreateEntity>> {

    data class Params(
        val amount: BigDecimal,
        val incomingType: String
    )

    override fun execute(params: Params): Flow<CashOutCreateEntity> {
        val request = CashOutCreateRequest(
            params.amount,
            params.incomingType
        )
        /**
         * The mapper runs on every value the repository flow emits, and only once someone collects
         * the flow; repository errors pass through unchanged.
         */
        return repository.createCashOut(request).map { response ->
            mapper.map(response)
        }
    }

}
