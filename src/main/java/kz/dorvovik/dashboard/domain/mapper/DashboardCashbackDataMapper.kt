/*
 * Turns nullable cashback data into a DashboardCashbackDataEntity, localizing only the description
 * while balance and icon pass through unchanged; null input maps to null.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.dashboard.data.api.network.dto.DashboardCashbackData
import kz.dorvovik.dashboard.domain.entity.DashboardCashbackDataEntity

class DashboardCashbackDataMapper(
    val localizedMessageMapper: LocalizedMessageMapper
) : Mapper<DashboardCashbackData?, DashboardCashbackDataEntity?> {

    /**
     * Arguments are positional: balance, localized description, icon, in constructor order.
     */
    override fun map(origin: DashboardCashbackData?): DashboardCashbackDataEntity? {
        return origin?.let {
            DashboardCashbackDataEntity(
                origin.balance,
                localizedMessageMapper.map(origin.description),
                origin.icon
            )
        }
    }
}
