/*
 * Confirms a cash-out: the Params are copied field by field into a CashOutConfirmRequest, which is
 * sent through the repository. The injected mapper turns each response into a
 * CashOutConfirmEntity. No work starts until the caller collects the returned Flow.
 */
package kz.dorvovik.transfers.domain.interactors

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.transfers.data.api.network.dto.request.CashOutConfirmRequest
import kz.dorvovik.transfers.data.api.repository.TransferRepository
import kz.dorvovik.transfers.domain.entity.CashOutConfirmEntity
import kz.dorvovik.transfers.domain.mapper.CashOutConfirmMapper

class ConfirmCashOutInteractor @Inject constructor(
    private val repository: TransferRepository,
    private val mapper: CashOutConfirmMapper
) : Interactor<ConfirmCashOutInteractor.Params, Flow<CashOutConfirmEntity>> {

    /**
     * saveCard and savedCardId default to null, but recipientName has no default even though it is
     * nullable, so every caller must pass it.
     */
    data class Params(
        val id: BigDecimal,
        val otp: String,
        val pan: String,
        val saveCard: Boolean? = null,
        val savedCardId: BigDecimal? = null,
        val recipientName: String?
    )

    override fun execute(params: Params): Flow<CashOutConfirmEntity> {
        /**
         * The arguments are positional. id and savedCardId are both BigDecimal, and otp and pan
         * are both String, so swapping either pair would still compile and would send wrong data.
         */
        val request = CashOutConfirmRequest(
            params.id,
            params.otp,
            params.pan,
            params.saveCard,
            params.savedCardId,
            params.recipientName
        )
        return repository
            .confirmCashOut(request)
            .map { response ->
                response.transactionId
                // The emitted value is whatever the mapper builds from the response.
                mapper.map(response)
            }
    }
}
