/*
 * Maps an OTP creation response to its domain entity. The confirmation mode is copied, and the OTP
 * params are built inline instead of through the injected mapper.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentOtpResponse
import kz.dorvovik.payments.domain.entity.OtpISOParamsEntity
import kz.dorvovik.payments.domain.entity.payment.CreatePaymentOtpEntity
import kz.dorvovik.payments.domain.mapper.OtpISOParamsMapper

class CreatePaymentOtpMapper(
    private val otpIsoParamsMapper : OtpISOParamsMapper
) : Mapper<CreatePaymentOtpResponse, CreatePaymentOtpEntity> {

    override fun map(origin: CreatePaymentOtpResponse): CreatePaymentOtpEntity {
        return CreatePaymentOtpEntity(
            confirmationMode = origin.confirmationMode,
            otpParams = origin.otpParams?.let {
                OtpISOParamsEntity(lifeTime = it.lifeTime, maxFail = it.maxFail)
            }
        )
    }


}
