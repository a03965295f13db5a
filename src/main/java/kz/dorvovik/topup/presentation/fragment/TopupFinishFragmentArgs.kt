/*
 * Holds the finish screen's three arguments and rebuilds them from a Bundle. It fails fast with
 * IllegalArgumentException when a key is missing or error is null. No defaults apply on this side,
 * so every sender must put all three keys, as the directions class does.
 */
package kz.dorvovik.topup.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopupFinishFragmentArgs(
  val amount: Int,
  val error: String,
  val processing: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopupFinishFragmentArgs {
      bundle.setClassLoader(TopupFinishFragmentArgs::class.java.classLoader)
      val __amount : Int
      if (bundle.containsKey("amount")) {
        __amount = bundle.getInt("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __error : String?
      if (bundle.containsKey("error")) {
        __error = bundle.getString("error")
        // A key that is present but holds null is rejected, because error is non-null in the data
        // class.
        if (__error == null) {
          throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      val __processing : Boolean
      if (bundle.containsKey("processing")) {
        __processing = bundle.getBoolean("processing")
      } else {
        throw IllegalArgumentException("Required argument \"processing\" is missing and does not have an android:defaultValue")
      }
      return TopupFinishFragmentArgs(__amount, __error, __processing)
    }
  }
}
