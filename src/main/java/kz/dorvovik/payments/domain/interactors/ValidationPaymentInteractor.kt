/*
 * Sends a validation request for one merchant and reports the outcome as a flow of
 * ValidationPaymentEntity. execute packs the merchant id and field map into a
 * ValidationPaymentRequest and hands it to the repository. It then turns every emitted response
 * into a fresh, empty entity, so nothing from the response body reaches the caller.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.request.ValidationPaymentRequest
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.ValidationPaymentEntity
import kz.dorvovik.payments.domain.mapper.payment.ValidationPaymentErrorMapper

class ValidationPaymentInteractor(
    private val repository: PaymentRepository,
    val errorMapper: ValidationPaymentErrorMapper
) : Interactor<ValidationPaymentInteractor.Params, Flow<ValidationPaymentEntity>> {

    /**
     * The field map is passed into the request as it is, null values included.
     */
    class Params(
        val merchantId: Long,
        val fields: Map<Long, Any?>,
    )

    override fun execute(params: Params): Flow<ValidationPaymentEntity> {
        val request = ValidationPaymentRequest(params.merchantId, params.fields)
        // Each response body stands for a passed validation; a failed one throws instead.
        return repository.validatePayment(request).map { ValidationPaymentEntity() }

    }
}
