/*
 * Pairs a lifetime, kept as text, with a decimal failure limit.
 */
package kz.dorvovik.payments.domain.entity

import java.math.BigDecimal

class OtpISOParamsEntity(
    val lifeTime: String,
    val maxFail: BigDecimal,
)
