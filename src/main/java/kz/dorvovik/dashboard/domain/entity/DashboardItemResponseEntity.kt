/*
 * Dashboard response whose state is fixed when it is built, while items, cashback and overdraft
 * are set later.
 */
package kz.dorvovik.dashboard.domain.entity

class DashboardItemResponseEntity(
    val state: String,
) {
    /**
     * Starts as null and stays null until assigned; readers must handle null.
     */
    var items: List<DashboardSubItemDataEntity>? = null
    var cashback: DashboardCashbackDataEntity? = null
    var overdraft: DashboardOverdraftDataEntity? = null

    companion object
}
