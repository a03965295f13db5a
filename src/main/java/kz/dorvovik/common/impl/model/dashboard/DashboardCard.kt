/*
 * Bundles one dashboard entry's action, card data, style and a type string; the companion names
 * two type values.
 */
package kz.dorvovik.common.impl.model.dashboard

import kz.dorvovik.common.impl.model.common.Action

data class DashboardCard(
    val action: Action,
    val data: DashboardCardData,
    val style: DashboardCardStyle,
    val type: String
) {
    companion object {
        const val CARD_TYPE_CARD = "CARD"
        const val CARD_TYPE_CREATE_VIRTUAL = "CREATE_VIRTUAL"
    }
}
