package kz.dorvovik.transfers.presentation.fragments

import java.math.BigDecimal

/**
 * The confirmed transfer form that ConfirmBottomDialog publishes on the view model's initFlow.
 */
data class TransferInitFormContainer(
    val account: String,
    val amount: BigDecimal,
    val balance: String,
    val phoneNumber: String,
    val name: String,
    val transactionId: String?,
    val cardUid: String?,
    val comment: String?
)
