/*
 * Builds a top-up payment request from card details and an amount, sends it through
 * TopupRepository, and turns each response the repository flow emits into a
 * CreateTopupPaymentEntity. The facade supplies two mappers. The card mapper runs first, to build
 * the request. The payment mapper runs last, on each response. The 3DS flag in Params goes
 * unchanged to the repository call.
 */
package kz.dorvovik.topup.domain.interactors

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.CreateTopupPaymentRequest
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity
import kz.dorvovik.topup.domain.mapper.CreateTopupPaymentMapperFacade

class CreateTopupPaymentInteractor(
    private val repository: TopupRepository,
    private val mapperFacade: CreateTopupPaymentMapperFacade
) : Interactor<CreateTopupPaymentInteractor.Params, Flow<CreateTopupPaymentEntity>> {

    override fun execute(params: Params): Flow<CreateTopupPaymentEntity> {
        // A card without a holder name gets a placeholder name before the request is built
        val cardNative = if (params.cardDto.cardholderName.isNullOrBlank()) {
            // The placeholder goes on the copy, not on params.cardDto, so the caller's entity
            // keeps its null or blank name.
            val fixedCard = params.cardDto.copy(cardholderName = "NAME SURNAME")
            mapperFacade.cardNativeRequestMapper.map(fixedCard)
        } else {
            mapperFacade.cardNativeRequestMapper.map(params.cardDto)
        }

        val request = CreateTopupPaymentRequest(
            cardNativeDto = cardNative,
            amount = params.amount
        )

        // The response mapping runs on each emitted value only when the returned flow is
        // collected.
        return repository.createTopupPayment(request, params.is3dsV2).map { response ->
            mapperFacade.createTopupPaymentMapper.map(response)
        }

    }

    data class Params(
        val cardDto: CardNativeEntity,
        val amount: BigDecimal,
        val is3dsV2: Boolean
    )

    companion object
}
