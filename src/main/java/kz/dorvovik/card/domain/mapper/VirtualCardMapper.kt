package kz.dorvovik.card.domain.mapper

import kz.dorvovik.card.data.api.network.dto.VirtualCard
import kz.dorvovik.card.domain.entity.VirtualCardEntity
import kz.dorvovik.common.api.mapper.Mapper

/**
 * Renames on the way in: data becomes imageData, style becomes cardStyle, type becomes cardType.
 */
class VirtualCardMapper : Mapper<VirtualCard, VirtualCardEntity> {
    override fun map(origin: VirtualCard): VirtualCardEntity {
        return VirtualCardEntity(
            imageData = origin.data,
            cardStyle = origin.style,
            cardType = origin.type
        )
    }
}
