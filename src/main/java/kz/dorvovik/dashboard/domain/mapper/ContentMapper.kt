/*
 * Converts a nullable network Content into a ContentEntity, running title, description and
 * additional message through the shared LocalizedMessageMapper; a null input yields a null entity.
 */
package kz.dorvovik.dashboard.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.impl.mapper.LocalizedMessageMapper
import kz.dorvovik.dashboard.data.api.network.dto.stub.Content
import kz.dorvovik.dashboard.domain.entity.ContentEntity

class ContentMapper(
    val localizedMessageMapper: LocalizedMessageMapper
) : Mapper<Content?, ContentEntity?> {

    /**
     * Arguments are positional, so their order must match the ContentEntity constructor.
     */
    override fun map(origin: Content?): ContentEntity? {
        return origin?.let {
            ContentEntity(
                localizedMessageMapper.map(origin.title),
                localizedMessageMapper.map(origin.description),
                localizedMessageMapper.map(origin.additionalMessage)
            )
        }
    }
}
