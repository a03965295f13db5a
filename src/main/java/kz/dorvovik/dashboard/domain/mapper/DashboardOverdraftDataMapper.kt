/*
 * Maps nullable overdraft data to a DashboardOverdraftDataEntity, localizing title and description
 * and copying image and status; null input gives null.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.dashboard.data.api.network.dto.DashboardOverdraftData
import kz.dorvovik.dashboard.domain.entity.DashboardOverdraftDataEntity

class DashboardOverdraftDataMapper(
    val localizedMessageMapper: LocalizedMessageMapper
) : Mapper<DashboardOverdraftData?, DashboardOverdraftDataEntity?> {

    /**
     * Only the link's action is kept, and a null link yields a null action instead of failing.
     */
    override fun map(origin: DashboardOverdraftData?): DashboardOverdraftDataEntity? {
        return origin?.let {
            DashboardOverdraftDataEntity(
                localizedMessageMapper.map(origin.title),
                localizedMessageMapper.map(origin.description),
                origin.image,
                origin.status,
                origin.link?.action
            )
        }
    }
}
