/*
 * A snapshot of a bonus limit: three amounts, a float percentage and localized title and
 * description texts.
 */
package kz.dorvovik.bonus.domain.entity.limits

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * The amounts are nullable, but BonusLimitInteractor replaces a null amount with zero before it
 * builds this.
 */
class BonusLimitEntity(
    val limit: BigDecimal?,
    val current: BigDecimal?,
    val remains: BigDecimal?,
    val percentage: Float,
    val title: LocalizedMessage,
    val description: LocalizedMessage,
)
