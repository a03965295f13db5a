/*
 * Maps a DashboardSubItemData to its entity, copying id, image, priority and redirect and
 * localizing the title.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.dashboard.data.api.network.dto.DashboardSubItemData
import kz.dorvovik.dashboard.domain.entity.DashboardSubItemDataEntity

class DashboardSubItemDataMapper(
    private val localizedMessageMapper: LocalizedMessageMapper
) : Mapper<DashboardSubItemData, DashboardSubItemDataEntity> {

    /**
     * The mapped title's key is what findNewYearAction compares with the New Year key to pick the
     * promo redirect.
     */
    override fun map(origin: DashboardSubItemData): DashboardSubItemDataEntity {
        return DashboardSubItemDataEntity(
            origin.id,
            origin.image,
            origin.priority,
            origin.redirect,
            localizedMessageMapper.map(origin.title)
        )
    }
}
