/*
 * Sealed compose states for a request-to-pay transaction. They cover payer and payee history
 * lists, a fetched balance, and two outcomes for agreeing to or rejecting the transaction.
 */
package kz.dorvovik.requestToPay.presentation.state

import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.transfers.domain.entity.GetBalanceEntity

sealed class RtpTransactionComposeState : BaseComposeState() {

    /**
     * Both history states take any element type T, and T is erased at runtime, so a when branch
     * can match the class but not the element type.
     */
    class PayerHistorySuccess<T>(val payerHistory: List<T>) : RtpTransactionComposeState()
    class PayeeHistorySuccess<T>(val payeeHistory: List<T>) : RtpTransactionComposeState()
    class BalanceSuccess(val balance: GetBalanceEntity) : RtpTransactionComposeState()
    object AgreeTransactionSuccess : RtpTransactionComposeState()
    object RejectTransactionSuccess : RtpTransactionComposeState()
}
