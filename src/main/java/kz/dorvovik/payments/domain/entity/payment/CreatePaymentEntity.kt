/*
 * Wraps a created payment, exposing only the nullable payment property.
 */
package kz.dorvovik.payments.domain.entity.payment

import kz.dorvovik.common.entities.common.OtpParamsEntity
import kz.dorvovik.common.impl.sharing.CreatePaymentConfirmationMode

class CreatePaymentEntity(
    confirmationMode: CreatePaymentConfirmationMode,
    otpParams: OtpParamsEntity,
    val payment: CreatedPaymentEntity?
)
