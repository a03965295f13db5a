/*
 * Rebuilds this screen's typed arguments from a Bundle and insists on a non-null string under
 * "arg_page_from".
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AttachBalanceFragmentArgs(
  public val argPageFrom: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AttachBalanceFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(AttachBalanceFragmentArgs::class.java.classLoader)
      val __argPageFrom : String?
      if (bundle.containsKey("arg_page_from")) {
        __argPageFrom = bundle.getString("arg_page_from")
        if (__argPageFrom == null) {
          throw IllegalArgumentException("Argument \"arg_page_from\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_page_from\" is missing and does not have an android:defaultValue")
      }
      return AttachBalanceFragmentArgs(__argPageFrom)
    }
  }
}
