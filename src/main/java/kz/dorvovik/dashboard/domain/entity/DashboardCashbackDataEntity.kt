/*
 * Cashback data for the dashboard, where the rounded amount, the localized title and the plain
 * text may each be null.
 */
package kz.dorvovik.dashboard.domain.entity

import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.RoundedValue

class DashboardCashbackDataEntity(
    val amount: RoundedValue?,
    val title: LocalizedMessageEntity?,
    val text: String?
)
