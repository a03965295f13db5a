/*
 * Balance amounts as RoundedValue; account and total are required, mobile may be null.
 */
package kz.dorvovik.transfers.domain.entity

import kz.dorvovik.common.impl.model.common.RoundedValue

data class GetBalanceEntity(
    val account: RoundedValue,
    val mobile: RoundedValue?,
    val total: RoundedValue
)
