/*
 * Copies the card's cvv, pan and strCvv from the network response into the domain entity, one
 * field at a time.
 */
package kz.dorvovik.card.domain.mapper

import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.common.api.mapper.Mapper

class DashboardCardFullDataMapper : Mapper<DashboardCardFullDataResponse, DashboardCardFullDataEntity>{
    /**
     * Values pass through unchanged, with no formatting or checks on them.
     */
    override fun map(origin: DashboardCardFullDataResponse): DashboardCardFullDataEntity {
        return DashboardCardFullDataEntity(
            cvv = origin.cvv,
            pan = origin.pan,
            strCvv = origin.strCvv
        )
    }
}
