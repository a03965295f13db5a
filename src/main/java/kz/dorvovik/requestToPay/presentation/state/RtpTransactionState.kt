/*
 * View states for confirming a payment by one-time code: wrong code, code resent, or payment
 * confirmed.
 */
package kz.dorvovik.requestToPay.presentation.state

import kz.dorvovik.presentation.platform.BaseViewState

sealed class RtpTransactionState : BaseViewState() {

    object IncorrectOTP : RtpTransactionState()
    object ResendOTP : RtpTransactionState()
    object ConfirmPaymentSuccess : RtpTransactionState()
}
