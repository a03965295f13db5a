/*
 * Holds a card's pan and the cvv text passed in as strCvv.
 */
package kz.dorvovik.card.domain.entity

import java.math.BigDecimal

class DashboardCardFullDataEntity(
    cvv: BigDecimal,
    pan: String,
    strCvv: String
) {
    val pan = pan
    val cvvText = strCvv
}
