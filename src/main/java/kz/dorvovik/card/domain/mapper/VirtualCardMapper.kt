/*
 * Converts a VirtualCard network object into a VirtualCardEntity by copying its data, style and
 * type fields directly, with no conversion of any value.
 */
package kz.dorvovik.card.domain.mapper

import kz.dorvovik.card.data.api.network.dto.VirtualCard
import kz.dorvovik.card.domain.entity.VirtualCardEntity
import kz.dorvovik.common.api.mapper.Mapper

class VirtualCardMapper : Mapper<VirtualCard, VirtualCardEntity> {
    override fun map(origin: VirtualCard): VirtualCardEntity {
        return VirtualCardEntity(
            data = origin.data,
            style = origin.style,
            type = origin.type
        )
    }
}
