/*
 * Holds the required targetUrl navigation argument and rebuilds it from a Bundle. Both a missing
 * key and a null value raise IllegalArgumentException.
 */
package kz.dorvovik.bonus.presentation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ConditionsWebViewFragmentArgs(
  val targetUrl: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConditionsWebViewFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(ConditionsWebViewFragmentArgs::class.java.classLoader)
      val __targetUrl : String?
      if (bundle.containsKey("targetUrl")) {
        __targetUrl = bundle.getString("targetUrl")
        if (__targetUrl == null) {
          throw IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"targetUrl\" is missing and does not have an android:defaultValue")
      }
      return ConditionsWebViewFragmentArgs(__targetUrl)
    }
  }
}
