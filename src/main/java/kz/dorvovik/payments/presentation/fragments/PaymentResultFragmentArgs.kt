/*
 * Holds the result screen's arguments, the formatted amount and the success flag. It rebuilds them
 * from a Bundle and throws IllegalArgumentException when a key is absent or the amount is null.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PaymentResultFragmentArgs(
  public val argAmountFormatted: String,
  public val argSuccess: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentResultFragmentArgs {
      // This sets the Bundle's class loader to the one that loaded this class before values are
      // read.
      bundle.setClassLoader(PaymentResultFragmentArgs::class.java.classLoader)
      val __argAmountFormatted : String?
      if (bundle.containsKey("arg_amount_formatted")) {
        __argAmountFormatted = bundle.getString("arg_amount_formatted")
        // A present key can still hold null. Because the property is non-null, that case is
        // rejected instead of being defaulted.
        if (__argAmountFormatted == null) {
          throw IllegalArgumentException("Argument \"arg_amount_formatted\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_amount_formatted\" is missing and does not have an android:defaultValue")
      }
      val __argSuccess : Boolean
      // Only presence is checked, so an absent flag throws rather than defaulting to false.
      if (bundle.containsKey("arg_success")) {
        __argSuccess = bundle.getBoolean("arg_success")
      } else {
        throw IllegalArgumentException("Required argument \"arg_success\" is missing and does not have an android:defaultValue")
      }
      return PaymentResultFragmentArgs(__argAmountFormatted, __argSuccess)
    }
  }
}
