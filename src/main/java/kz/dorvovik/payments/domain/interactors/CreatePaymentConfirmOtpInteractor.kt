/*
 * Sends a payment confirmation, optionally carrying a one-time code, and maps each response the
 * repository emits into a domain entity. Each emitted value is cast to the confirm response type
 * before the mapper converts it, so any other type fails the flow with ClassCastException.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentConfirmOtpResponse
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.payment.CreatePaymentConfirmOtpEntity
import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentConfirmOtpMapper

public class CreatePaymentConfirmOtpInteractor(
    private val repository: PaymentRepository,
    private val mapper: CreatePaymentConfirmOtpMapper,
) : Interactor<CreatePaymentConfirmOtpInteractor.Params, Flow<CreatePaymentConfirmOtpEntity>> {

    override fun execute(params: Params): Flow<CreatePaymentConfirmOtpEntity> {
        // The payment id goes in as id. A null otp skips the ConfirmRequest constructor and sends
        // a null request, while an otp of "1234" is wrapped as ConfirmRequest("1234").
        return repository.confirmPayment(
            id = params.paymentId,
            request = params.otp
                ?.let(::ConfirmRequest)
        ).map { dto ->
            dto as CreatePaymentConfirmOtpResponse
            mapper.map(origin = dto)
        }
    }

    data class Params(
        val paymentId: Long,
        val otp: String?,
    )
}
