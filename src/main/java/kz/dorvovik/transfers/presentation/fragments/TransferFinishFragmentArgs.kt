/*
 * Holds the three finish-screen arguments and rebuilds them from a Bundle. fromBundle requires
 * every key to be present and throws IllegalArgumentException for any that is absent. sum and
 * phone may still be null when their key holds a null value.
 */
package kz.dorvovik.transfers.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransferFinishFragmentArgs(
  val result: Boolean,
  val sum: String?,
  val phone: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferFinishFragmentArgs {
      // The class loader is set before any read so that values are unparceled with this module's
      // loader.
      bundle.setClassLoader(TransferFinishFragmentArgs::class.java.classLoader)
      val __result : Boolean
      // A missing result throws here instead of defaulting to false.
      if (bundle.containsKey("result")) {
        __result = bundle.getBoolean("result")
      } else {
        throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
      }
      val __sum : String?
      if (bundle.containsKey("sum")) {
        __sum = bundle.getString("sum")
      } else {
        throw IllegalArgumentException("Required argument \"sum\" is missing and does not have an android:defaultValue")
      }
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return TransferFinishFragmentArgs(__result, __sum, __phone)
    }
  }
}
