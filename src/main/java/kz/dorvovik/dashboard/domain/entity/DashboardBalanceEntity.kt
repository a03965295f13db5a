/*
 * Dashboard balance as rounded values: account and total are always present, while mobile and
 * overdraft may be null.
 */
package kz.dorvovik.dashboard.domain.entity

import kz.dorvovik.common.impl.model.common.RoundedValue

class DashboardBalanceEntity(
    val account: RoundedValue,
    val mobile: RoundedValue?,
    val total: RoundedValue,
    val overdraft: RoundedValue?
)
