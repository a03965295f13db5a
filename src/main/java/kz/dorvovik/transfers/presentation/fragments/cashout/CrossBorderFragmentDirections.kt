/*
 * Builds the navigation action from the cross-border form to its OTP screen. The private
 * constructor and private data class leave the companion factory as the only way to create it. The
 * action keeps the five values and turns them into a Bundle when its arguments are read.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.transfers.presentation.R

class CrossBorderFragmentDirections private constructor() {
  private data class ActionCrossBorderFragmentToCrossBorderOtpFragment(
    public val transactionId: Long,
    public val cardNumber: String,
    public val amount: String,
    public val recipientName: String?,
    public val transferType: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_crossBorderFragment_to_crossBorderOtpFragment

    /**
     * A new Bundle is built on every read, and a null recipientName is stored as a null string
     * under its key.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("transactionId", this.transactionId)
        result.putString("cardNumber", this.cardNumber)
        result.putString("amount", this.amount)
        result.putString("recipientName", this.recipientName)
        result.putString("transferType", this.transferType)
        return result
      }
  }

  public companion object {
    public fun actionCrossBorderFragmentToCrossBorderOtpFragment(
      transactionId: Long,
      cardNumber: String,
      amount: String,
      recipientName: String?,
      transferType: String,
    ): NavDirections = ActionCrossBorderFragmentToCrossBorderOtpFragment(
        transactionId,
        cardNumber,
        amount,
        recipientName,
        transferType
    )
  }
}
