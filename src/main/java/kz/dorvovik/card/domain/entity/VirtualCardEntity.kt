/*
 * Wraps one card's DashboardCardData and exposes it to callers as cardData.
 */
package kz.dorvovik.card.domain.entity

import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.common.impl.model.dashboard.DashboardCardStyle

class VirtualCardEntity(data: DashboardCardData, style: DashboardCardStyle, type: String) {
    val cardData = data
}
