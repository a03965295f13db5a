/*
 * Payment result whose only readable property is cnp, which may be null.
 */
package kz.dorvovik.topup.domain.entity

import java.math.BigDecimal

class CreateTopupPaymentEntity(
    transactionId: BigDecimal,
    amount: BigDecimal,
    val cnp: CnpEntity?
)
