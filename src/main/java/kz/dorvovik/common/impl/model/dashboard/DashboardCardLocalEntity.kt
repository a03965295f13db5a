/*
 * Carries DashboardCard's fields plus an integer id.
 */
package kz.dorvovik.common.impl.model.dashboard

import kz.dorvovik.common.impl.model.common.Action

data class DashboardCardLocalEntity(
    val id: Int,
    val action: Action,
    val data: DashboardCardData,
    val style: DashboardCardStyle,
    val type: String
)
