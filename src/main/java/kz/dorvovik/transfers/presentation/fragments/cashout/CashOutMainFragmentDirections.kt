/*
 * Describes navigation from the card cash-out entry to the OTP screen. Unlike the finish-screen
 * variant, transactionId, cardNumber, amount and transferType are required and non-null.
 * recipientName is the only optional argument, and the factory has no parameter for it, so it is
 * always null.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.presentation.R

class CashOutMainFragmentDirections private constructor() {
  /**
   * recipientName has a default and sits before transferType, so the factory must pass
   * transferType by name.
   */
  private data class ActionTransferOnCardFragmentToCashOutOtpFragment(
    val transactionId: Long,
    val cardNumber: String,
    val amount: String,
    val recipientName: String? = null,
    val transferType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_transferOnCardFragment_to_cashOutOtpFragment

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on each access, and the recipientName key is always present with a
        // null value.
        val result = Bundle()
        result.putLong("transactionId", this.transactionId)
        result.putString("cardNumber", this.cardNumber)
        result.putString("amount", this.amount)
        result.putString("recipientName", this.recipientName)
        result.putString("transferType", this.transferType)
        return result
      }
  }

  companion object {
    public fun actionTransferOnCardFragmentToCashOutOtpFragment(
      transactionId: Long,
      cardNumber: String,
      amount: String,
      transferType: String,
    ): NavDirections =
        ActionTransferOnCardFragmentToCashOutOtpFragment(
        transactionId, cardNumber, amount, transferType = transferType
        )

    }
}
