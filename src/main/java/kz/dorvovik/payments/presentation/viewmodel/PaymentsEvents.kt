package kz.dorvovik.payments.presentation.viewmodel

/**
 * Events the payment screens send to PaymentsViewModel.execEvent.
 */
sealed class PaymentsEvents {

    /** The user confirmed the payment summary in ConfirmPaymentBottomDialog. */
    object OnConfirmPayment : PaymentsEvents()
}
