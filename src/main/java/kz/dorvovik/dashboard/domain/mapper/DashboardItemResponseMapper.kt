/*
 * Assembles a DashboardItemResponseEntity by handing sub-items, cashback and overdraft to their
 * own mappers and assigning the results after construction with the response state.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItemResponse
import kz.dorvovik.dashboard.domain.entity.DashboardItemResponseEntity

class DashboardItemResponseMapper(
    private val subItemDataMapper: DashboardSubItemDataMapper,
    private val cashbackDataMapper: DashboardCashbackDataMapper,
    private val overdraftDataMapper: DashboardOverdraftDataMapper,
) : Mapper<DashboardItemResponse, DashboardItemResponseEntity> {

    override fun map(origin: DashboardItemResponse): DashboardItemResponseEntity {
        return DashboardItemResponseEntity(origin.state).apply {
            // Null subItems are replaced by an empty list before mapping.
            items = subItemDataMapper.map(origin.subItems ?: emptyList())
            // The cashback and overdraft mappers return null for null input, so absent sections
            // stay null.
            cashback = cashbackDataMapper.map(origin.cashbackData)
            overdraft = overdraftDataMapper.map(origin.overdraftData)
        }
    }
}
