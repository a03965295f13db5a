/*
 * Builds typed navigation arguments for the OTP screen from a Bundle. Both the card id and the
 * code lifetime are required. A missing key or a null card id throws IllegalArgumentException
 * instead of returning defaults.
 */
package kz.dorvovik.issue.card.presentation.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

data class IssueCardOtpFragmentArgs(
  val argCardId: BigDecimal,
  val argOtpLifeTime: Float
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): IssueCardOtpFragmentArgs {
      // Sets the class loader so that the serialized BigDecimal can be read back with this
      // module's loader.
      bundle.setClassLoader(IssueCardOtpFragmentArgs::class.java.classLoader)
      val __cardId : BigDecimal?
      if (bundle.containsKey("arg_card_id")) {
        // BigDecimal implements Serializable, so this check always passes and the unsupported-type
        // branch is never taken.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __cardId = bundle.get("arg_card_id") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"arg_card_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_card_id\" is missing and does not have an android:defaultValue")
      }
      val __otpLifeTime : Float
      if (bundle.containsKey("arg_otp_life_time")) {
        // A key that is present is read with `getFloat`.
        __otpLifeTime = bundle.getFloat("arg_otp_life_time")
      } else {
        throw IllegalArgumentException("Required argument \"arg_otp_life_time\" is missing and does not have an android:defaultValue")
      }
      return IssueCardOtpFragmentArgs(__cardId, __otpLifeTime)
    }
  }
}
