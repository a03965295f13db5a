/*
 * Lower and upper amount bounds for a transfer, both BigDecimal values.
 */
package kz.dorvovik.transfers.domain.entity

import java.math.BigDecimal

data class TransferLimits(
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal,
)
