/*
 * Converts a nullable LocalizedMessage model into a non-null LocalizedMessageEntity.
 */
package kz.dorvovik.common.impl.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.common.entities.common.LocalizedMessageEntity
import kz.dorvovik.common.impl.model.common.LocalizedMessage

class LocalizedMessageMapper : Mapper<LocalizedMessage?, LocalizedMessageEntity> {

    override fun map(origin: LocalizedMessage?): LocalizedMessageEntity {
        return if (origin != null) {
            // A null key becomes "" while a null message stays null, so getText then returns the
            // empty key.
            LocalizedMessageEntity(
                key = origin.key ?: "",
                message = origin.message
            )
        } else {
            // A missing model yields an entity whose key and message are both empty strings.
            LocalizedMessageEntity.empty()
        }
    }

}
