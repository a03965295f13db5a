/*
 * Describes the single navigation action from the OTP screen to the result screen and packs its
 * two values into a Bundle under the keys the result screen reads.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.payments.R

public class PaymentOtpFragmentDirections private constructor() {
  /**
   * The defaults are a null amount and false, so an action built without values reports a failed
   * payment.
   */
  private data class ActionPaymentOtpFragmentToPaymentResultFragment(
    public val argAmountFormatted: String? = null,
    public val argSuccess: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentOtpFragment_to_paymentResultFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read. A null amount is stored as a null string.
        val result = Bundle()
        result.putString("arg_amount_formatted", this.argAmountFormatted)
        result.putBoolean("arg_success", this.argSuccess)
        return result
      }
  }

  public companion object
}
