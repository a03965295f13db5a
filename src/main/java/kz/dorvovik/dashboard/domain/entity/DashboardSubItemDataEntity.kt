/*
 * Element type of DashboardItemResponseEntity.items, holding an image string, a redirect action
 * and a localized title.
 */
package kz.dorvovik.dashboard.domain.entity

import java.math.BigDecimal

import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.Action

class DashboardSubItemDataEntity(
    id: BigDecimal,
    val image: String,
    priority: BigDecimal,
    val redirect: Action,
    val title: LocalizedMessageEntity
)
