/*
 * Holds the transaction id that comes back once a transfer is confirmed.
 */
package kz.dorvovik.transfers.domain.entity

import java.math.BigDecimal

class ConfirmTransferEntity(
    val transactionId: BigDecimal
)
