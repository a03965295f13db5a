/*
 * Describes navigation from the finish screen to the OTP screen. A private data class carries the
 * action id and five arguments, and callers see it only as NavDirections through the companion
 * factory. Every argument has a default, so a call with no arguments yields transactionId 0 and
 * four null strings.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.presentation.R

class CashOutFinishFragmentDirections private constructor() {
  /**
   * As a data class, two instances compare equal when all five arguments match.
   */
  private data class ActionCashOutFinishFragmentToCashOutOtpFragment(
    val transactionId: Long = 0L,
    val cardNumber: String? = null,
    val amount: String? = null,
    val recipientName: String? = null,
    val transferType: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_cashOutFinishFragment_to_cashOutOtpFragment

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every access. All five keys are always written, nulls
        // included, so containsKey checks on the receiving side pass even for null values.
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
    /**
     * For example, passing only transactionId = 5 produces a bundle with 5 and null for the four
     * string keys.
     */
    public fun actionCashOutFinishFragmentToCashOutOtpFragment(
      transactionId: Long = 0L,
      cardNumber: String? = null,
      amount: String? = null,
      recipientName: String? = null,
      transferType: String? = null,
    ): NavDirections =
        ActionCashOutFinishFragmentToCashOutOtpFragment(
        transactionId, cardNumber, amount, recipientName, transferType
        )

    }
}
