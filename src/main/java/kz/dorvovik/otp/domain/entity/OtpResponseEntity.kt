/*
 * Domain OTP response; only otpParams is stored, and type is just a constructor argument.
 */
package kz.dorvovik.otp.domain.entity

import kz.dorvovik.common.entities.common.OtpParamsEntity

class OtpResponseEntity(
    val otpParams: OtpParamsEntity,
    type: String,
)
