/*
 * Only imageUrl is a property. percent and rankName are plain constructor parameters, so they
 * can't be read later.
 */
package kz.dorvovik.bonus.domain.entity.v2

import java.math.BigDecimal

class BonusRankEntity(
    val imageUrl: String,
    percent: BigDecimal,
    rankName: String
) {

}
