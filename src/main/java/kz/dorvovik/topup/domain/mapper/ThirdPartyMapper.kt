/*
 * Converts third-party bank entries from the network into domain items, resolving each title
 * through the shared localized-message mapper.
 */
package kz.dorvovik.topup.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.topup.data.api.network.dto.response.ThirdPartyBankItemDto
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity

class ThirdPartyMapper(
    private val localizedMessageMapper: LocalizedMessageMapper
) : Mapper<ThirdPartyBankItemDto, ThirdPartyBankItemEntity> {

    override fun map(origin: ThirdPartyBankItemDto): ThirdPartyBankItemEntity {
        return with(origin) {
            ThirdPartyBankItemEntity(
                title = localizedMessageMapper.map(title),
                bankCode = image,
                bankImage = deepLink
            )
        }
    }

    /**
     * Overrides the list form to map entries one by one through the single-item map, keeping input
     * order; an empty list yields an empty list.
     */
    override fun map(origin: List<ThirdPartyBankItemDto>): List<ThirdPartyBankItemEntity> {
        return origin.map { map(it) }
    }
}
