/*
 * Turns a payment id into a flow of OTP confirmation settings. `execute` unwraps `Params`, asks
 * the repository for the payment details flow, and converts each emitted response into a
 * `CreatePaymentOtpEntity` by hand.
 */
package kz.dorvovik.payments.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentOtpResponse
import kz.dorvovik.payments.data.api.repository.PaymentRepository
import kz.dorvovik.payments.domain.entity.OtpISOParamsEntity
import kz.dorvovik.payments.domain.entity.payment.CreatePaymentOtpEntity
import kz.dorvovik.payments.domain.mapper.payment.CreatePaymentOtpMapper

class CreatePaymentOtpInteractor(
    val repository: PaymentRepository,
    val mapper: CreatePaymentOtpMapper
) : Interactor<Any, Flow<CreatePaymentOtpEntity>> {
    override fun execute(params: Any): Flow<CreatePaymentOtpEntity> = params.let {
        // `execute` accepts `Any`, so an argument that is not `Params` throws `ClassCastException`
        // here, before any flow exists.
        val paymentId = (it as Params).paymentId

        repository.getPaymentDetails(id = paymentId).map { response ->
            response as CreatePaymentOtpResponse
            CreatePaymentOtpEntity(
                confirmationMode = response.confirmationMode,
                otpParams = response.otpParams?.let { otpRequest ->
                    OtpISOParamsEntity(
                        lifeTime = otpRequest.lifeTime,
                        maxFail = otpRequest.maxFail
                    )
                }
            )
        }

    }


    data class Params(
        val paymentId: Long
    )
}
