/*
 * Holds the transaction id of a newly created transfer, as a BigDecimal.
 */
package kz.dorvovik.transfers.domain.entity

import java.math.BigDecimal

class CreateTransferEntity(
    val transactionId: BigDecimal
)
