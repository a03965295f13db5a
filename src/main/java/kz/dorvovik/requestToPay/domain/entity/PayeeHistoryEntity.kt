/*
 * Domain record of one request-to-pay operation: its payers, total requested amount, per-outcome
 * payer counts and creation time.
 */
package kz.dorvovik.requestToPay.domain.entity

import java.math.BigDecimal
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

/**
 * RequestToPayInteractor parses operationCreatedDateTime with the pattern yyyy-MM-dd HH:mm:ss to
 * sort and group operations by day.
 */
class PayeeHistoryEntity(
    val operationId: Long,
    val status: String,
    val payers: List<Payer>,
    val totalReqAmount: BigDecimal,
    val paidCount: Int,
    val suspendCount: Int,
    val declinedCount: Int,
    val errorCount: Int,
    val operationCreatedDateTime: String
)
