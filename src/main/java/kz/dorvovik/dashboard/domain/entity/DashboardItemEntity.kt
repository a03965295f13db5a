/*
 * A dashboard item that carries a BigDecimal id and a BigDecimal weight.
 */
package kz.dorvovik.dashboard.domain.entity

import java.math.BigDecimal

class DashboardItemEntity(
    val id: BigDecimal,
    source: String,
    type: String,
    val weight: BigDecimal
)
