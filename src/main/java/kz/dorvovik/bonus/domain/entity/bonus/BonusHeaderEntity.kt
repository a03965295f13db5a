/*
 * Bonus header model holding a permanence flag plus the amount and rate as rounded values; header
 * and description are constructor parameters only, not stored properties.
 */
package kz.dorvovik.bonus.domain.entity.bonus

import kz.dorvovik.bonus.domain.entity.MessageEntity
import kz.dorvovik.common.impl.model.common.RoundedValue

class BonusHeaderEntity(
    header: MessageEntity?,
    description: MessageEntity?,
    val isPermanent: Boolean,
    val amountOfBonus: RoundedValue,
    val bonusRate: RoundedValue
)
