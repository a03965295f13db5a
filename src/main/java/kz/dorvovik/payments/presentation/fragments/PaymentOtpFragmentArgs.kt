/*
 * Holds the two required arguments of the OTP screen: the maximum number of failed attempts and
 * the code's lifetime. It rebuilds them from a navigation Bundle and throws if either key is
 * absent.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PaymentOtpFragmentArgs(
  public val argMaxFail: Int,
  public val argOtpLifeTime: Float,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentOtpFragmentArgs {
      // This sets the Bundle's class loader to the one that loaded this class before any values
      // are read.
      bundle.setClassLoader(PaymentOtpFragmentArgs::class.java.classLoader)
      val __argMaxFail : Int
      // Only the key's presence is checked. A present key yields its stored int, so there is no
      // range or default.
      if (bundle.containsKey("arg_max_fail")) {
        __argMaxFail = bundle.getInt("arg_max_fail")
      } else {
        throw IllegalArgumentException("Required argument \"arg_max_fail\" is missing and does not have an android:defaultValue")
      }
      val __argOtpLifeTime : Float
      if (bundle.containsKey("arg_otp_life_time")) {
        __argOtpLifeTime = bundle.getFloat("arg_otp_life_time")
      } else {
        throw IllegalArgumentException("Required argument \"arg_otp_life_time\" is missing and does not have an android:defaultValue")
      }
      // Both values are read in declaration order before the object is built.
      return PaymentOtpFragmentArgs(__argMaxFail, __argOtpLifeTime)
    }
  }
}
