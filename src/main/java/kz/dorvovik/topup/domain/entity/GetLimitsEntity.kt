/*
 * Holds the minimum and maximum amount as non-null BigDecimal values.
 */
package kz.dorvovik.topup.domain.entity

import java.math.BigDecimal

class GetLimitsEntity(
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal
)
