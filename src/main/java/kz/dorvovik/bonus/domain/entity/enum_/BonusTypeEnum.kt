/*
 * Two bonus kinds. BonusPromoEntityV2 stores one of them as its type.
 */
package kz.dorvovik.bonus.domain.entity.enum_

enum class BonusTypeEnum {
    PERMANENT,
    ADDITIONAL
}
