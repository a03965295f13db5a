/*
 * Converts network payee-history responses into domain entities, singly or as a list, with both
 * map overloads delegating to toEntity. That method counts payers by transaction status in one
 * pass, then builds the entity from those counts and fields copied from the response.
 */
package kz.dorvovik.requestToPay.domain.mapper

import kz.dorvovik.common.api.mapper.Mapper
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.PayeeHistory
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity
import kz.dorvovik.requestToPay.domain.entity.enums.TransactionStatus

class PayeeHistoryMapper : Mapper<PayeeHistory, PayeeHistoryEntity> {

    override fun map(origin: PayeeHistory): PayeeHistoryEntity = toEntity(origin)

    /**
     * Builds a new list in input order with one entity per response.
     */
    override fun map(origin: List<PayeeHistory>): List<PayeeHistoryEntity> {
        return origin.map { toEntity(it) }
    }

    fun toEntity(origin: PayeeHistory): PayeeHistoryEntity {
        // Payers still pending, and payers whose transfer was declined or failed
        var suspend = 0
        var errorAndCencealledCount = 0
        origin.payers.forEach { payees ->
            when (payees.transactionStatus) {
                TransactionStatus.SUSPEND.status -> ++suspend
                // DECLINED and ERROR share one counter. For example, statuses SUSPEND, ERROR and
                // DECLINED give suspend 1 and errorAndCencealledCount 2.
                TransactionStatus.DECLINED.status,
                TransactionStatus.ERROR.status -> ++errorAndCencealledCount
            }
        }
        return PayeeHistoryEntity(
            operationId = origin.operationId,
            status = origin.status,
            payers = origin.payers,
            totalReqAmount = origin.totalReqAmount,
            paidCount = origin.totalPayersCount,
            suspendCount = origin.countOfPayersPaid,
            declinedCount = suspend,
            errorCount = errorAndCencealledCount,
            operationCreatedDateTime = origin.operationCreatedDateTime
        )
    }
}
