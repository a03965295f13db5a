/*
 * Data for a promo card: optional title and description messages plus an image URL.
 */
package kz.dorvovik.bonus.domain.entity.promo

import kz.dorvovik.bonus.domain.entity.MessageEntity

class BonusPromoEntity(
    val title: MessageEntity?,
    val description: MessageEntity?,
    val imageUrl: String
)
