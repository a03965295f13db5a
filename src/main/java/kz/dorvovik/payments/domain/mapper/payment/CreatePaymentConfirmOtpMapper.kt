/*
 * Maps an OTP confirmation response to a new entity that carries none of the response's values, so
 * every result is the same no matter what the server returned.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentConfirmOtpResponse
import kz.dorvovik.payments.domain.entity.payment.CreatePaymentConfirmOtpEntity

class CreatePaymentConfirmOtpMapper : Mapper<CreatePaymentConfirmOtpResponse, CreatePaymentConfirmOtpEntity> {
    override fun map(origin: CreatePaymentConfirmOtpResponse): CreatePaymentConfirmOtpEntity {
        return CreatePaymentConfirmOtpEntity()
    }
}
