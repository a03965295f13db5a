/*
 * Data for a promo card: rounded bonus percent, background image, bonus type and redirect URL.
 * Only the title may be null.
 */
package kz.dorvovik.bonus.domain.entity.promo

import kz.dorvovik.bonus.domain.entity.MessageEntity
import kz.dorvovik.bonus.domain.entity.enum_.BonusTypeEnum
import kz.dorvovik.common.impl.model.common.RoundedValue

class BonusPromoEntityV2(
    val title: MessageEntity?,
    val amountOfBonusPercent: RoundedValue,
    val backgroundImage: String,
    val type: BonusTypeEnum,
    val redirectUrl: String
)
