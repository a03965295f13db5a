/*
 * Converts a possibly null network Message into a MessageEntity, using the literal key "null" with
 * no value when the message is absent.
 */
package kz.dorvovik.bonus.domain.util

import kz.dorvovik.bonus.data.api.network.dto.Message
import kz.dorvovik.bonus.domain.entity.MessageEntity

fun Message?.toMessageEntity(): MessageEntity {

    if (this == null) return MessageEntity(key = "null", value = null)

    return MessageEntity(key = this.key, value = this.message)
}
