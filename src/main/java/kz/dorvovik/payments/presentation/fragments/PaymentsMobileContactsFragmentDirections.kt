/*
 * A NavDirections for the action from the contacts screen to the payment screen. Its Bundle
 * carries the merchant id under "arg_merchant_id", and the id defaults to 0 when it is not
 * supplied.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle

import androidx.navigation.NavDirections
import kz.dorvovik.payments.presentation.R

class PaymentsMobileContactsFragmentDirections private constructor() {
  data class ActionPaymentsMobileContactsFragmentToPaymentFragment(
    public val argMerchantId: Long = 0L,
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentsMobileContactsFragment_to_paymentFragment

    override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle from the current argMerchantId.
        val result = Bundle()
        result.putLong("arg_merchant_id", this.argMerchantId)
        return result
      }
  }

  public companion object
}
