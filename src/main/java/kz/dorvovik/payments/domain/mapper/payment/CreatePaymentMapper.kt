/*
 * Builds the domain result of creating a payment. The confirmation mode is copied, the OTP params
 * go through OtpParamsMapper, and the created payment goes through CreatedPaymentMapper, which
 * maps its nested parts in turn.
 */
package kz.dorvovik.payments.domain.mapper.payment

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.common.impl.mapper.OtpParamsMapper
import kz.dorvovik.payments.data.api.network.dto.response.CreatePaymentResponse
import kz.dorvovik.payments.domain.entity.payment.CreatePaymentEntity

class CreatePaymentMapper(
    localizedMessageMapper: LocalizedMessageMapper,
    private val otpParamsMapper: OtpParamsMapper,
    private val createdPaymentMapper: CreatedPaymentMapper
) : Mapper<CreatePaymentResponse, CreatePaymentEntity> {
    override fun map(origin: CreatePaymentResponse): CreatePaymentEntity {
        // The localizedMessageMapper constructor argument is not stored, so only the two other
        // mappers take part in the result.
        return CreatePaymentEntity(
            confirmationMode = origin.confirmationMode,
            otpParams = otpParamsMapper.map(origin.otpParams),
            payment = createdPaymentMapper.map(origin.createdPayment)
        )
    }
}
