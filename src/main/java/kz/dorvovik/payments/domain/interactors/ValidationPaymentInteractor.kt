package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.request.ValidationPaymentRequest
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.ValidationPaymentEntity
import kz.dorvovik.payments.domain.mapper.payment.ValidationPaymentErrorMapper

class ValidationPaymentInteractor(
    private val repository: PaymentRepository,
    private val errorMapper: ValidationPaymentErrorMapper
) : Interactor<ValidationPaymentInteractor.Params, Flow<ValidationPaymentEntity>> {

    /**
     * Has no fields; execute builds its request without reading it.
     */
    class Params {}

    override fun execute(params: Params): Flow<ValidationPaymentEntity> {
        val request = ValidationPaymentRequest(0, null)
        // The repository flow is passed through unchanged, with no mapping applied to what it
        // emits.
        return repository.validatePayment(request)

    }
}
