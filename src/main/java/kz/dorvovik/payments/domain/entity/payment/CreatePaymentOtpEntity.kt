/*
 * Pairs a nullable confirmation mode with nullable OtpISOParamsEntity parameters, both readable as
 * properties.
 */
package kz.dorvovik.payments.domain.entity.payment

import kz.dorvovik.common.impl.sharing.CreatePaymentConfirmationMode
import kz.dorvovik.payments.domain.entity.OtpISOParamsEntity

class CreatePaymentOtpEntity(
    val confirmationMode: CreatePaymentConfirmationMode?,
    val otpParams: OtpISOParamsEntity?,
)
