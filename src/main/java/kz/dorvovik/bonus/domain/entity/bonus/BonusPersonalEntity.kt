/*
 * Data class for a personal bonus: header and description messages, a redirect target and an image
 * string.
 */
package kz.dorvovik.bonus.domain.entity.bonus

import kz.dorvovik.bonus.data.api.network.dto.enum_.Redirect
import kz.dorvovik.bonus.domain.entity.MessageEntity

data class BonusPersonalEntity(
    val header: MessageEntity,
    val description: MessageEntity,
    val redirect: Redirect,
    val image: String
)
