/*
 * Result of adding a code word: its id and OTP parameters.
 */
package kz.dorvovik.code_word.domain.entity

import java.math.BigDecimal

import kz.dorvovik.common.entities.common.OtpParamsEntity

class AddCodeWordEntity(
    type: String,
    val otpParams: OtpParamsEntity,
    val codewordId: BigDecimal
)
