/*
 * transactionId is a plain constructor parameter, so an instance exposes no readable fields.
 */
package kz.dorvovik.bonus.domain.entity.withdraw

import java.math.BigDecimal

class BonusWithdrawConfirmEntity(
    transactionId: BigDecimal
) {

}
