/*
 * Creates a payment from form field values and a chosen card, then maps each response the
 * repository emits into a domain entity. The params are split into a request: id and fields pass
 * through unchanged, while the card uid is wrapped in a PaymentType. Each emitted value is cast to
 * the create response type before mapping.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.request.CreatePaymentRequest
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentResponse
import kz.dorvovik.payments.data.api.network.dto.response.payment.PaymentType
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.CreatePaymentEntity
import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentMapper

public class CreatePaymentInteractor(
    private val repository: PaymentRepository,
    private val mapper: CreatePaymentMapper,
) : Interactor<CreatePaymentInteractor.Params, Flow<CreatePaymentEntity>> {

    override fun execute(params: Params): Flow<CreatePaymentEntity> {
        return repository.createPayment(
            CreatePaymentRequest(
                id = params.id,
                fields = params.fields,
                type = PaymentType(cardUid = params.cardUid)
            )
        ).map { dto ->
            dto as CreatePaymentResponse
            mapper.map(dto)
        }
    }

    /**
     * Field values may be null. The map goes into the request as given, with no null entries
     * removed and no keys checked.
     */
    public data class Params(
        val id: Long,
        val fields: Map<Long, Any?>,
        val cardUid: String
    )
}
