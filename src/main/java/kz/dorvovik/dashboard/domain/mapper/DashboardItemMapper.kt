/*
 * Builds a DashboardItemEntity from a network DashboardItem by copying id, source, type and
 * weight.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItem
import kz.dorvovik.dashboard.domain.entity.DashboardItemEntity

class DashboardItemMapper(
    private val localizedMessageMapper: LocalizedMessageMapper,
) : Mapper<DashboardItem, DashboardItemEntity> {

    /**
     * Non-null in and out, unlike the nullable mappers beside it, so callers get no null result to
     * handle.
     */
    override fun map(origin: DashboardItem): DashboardItemEntity {
        // The title is mapped but not kept in the entity
        localizedMessageMapper.map(origin.title)
        // Named arguments keep each field bound to its entity property whatever the constructor
        // order is.
        return DashboardItemEntity(
            id = origin.id,
            source = origin.source,
            type = origin.type,
            weight = origin.weight,
        )
    }
}
