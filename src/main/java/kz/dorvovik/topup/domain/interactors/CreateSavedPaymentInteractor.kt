/*
 * Pays with a saved card by building a SavedPaymentRequestBody from the card and the amount and
 * sending it to the repository's payWithSavedCard. Each response is then mapped into a
 * CreateTopupPaymentEntity by the facade's createTopupPaymentMapper.
 */
package kz.dorvovik.topup.domain.interactors

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.SavedPaymentRequestBody
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity
import kz.dorvovik.topup.domain.entity.SavedCardEntity
import kz.dorvovik.topup.domain.mapper.CreateTopupPaymentMapperFacade

class CreateSavedPaymentInteractor constructor(
    private val repository: TopupRepository,
    private val mapper: CreateTopupPaymentMapperFacade,
) : Interactor<CreateSavedPaymentInteractor.Params, Flow<CreateTopupPaymentEntity>> {

    override fun execute(params: Params): Flow<CreateTopupPaymentEntity> {
        // The body is built before any flow exists, so a null cardId or balance throws
        // NullPointerException right here in execute.
        val requestBody = SavedPaymentRequestBody(
            cardId = params.cardDto.cardId!!,
            secureCode = params.cardDto.balance!!,
            amount = params.amount
        )
        return repository.payWithSavedCard(requestBody)
            .map { resp ->
                mapper.createTopupPaymentMapper.map(resp)
            }
    }

    companion object

    /**
     * amount goes into the request body unchanged.
     */
    data class Params(
        val cardDto: SavedCardEntity,
        val amount: BigDecimal,
    )

}
