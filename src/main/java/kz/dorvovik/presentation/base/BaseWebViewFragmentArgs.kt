/*
 * Builds typed title and launch URL arguments from a navigation bundle, using the same keys as
 * BaseWebViewFragment's ARG_TITLE and ARG_LAUNCH_URL. Both keys are required with non-null
 * strings, and a missing or null value throws IllegalArgumentException. The fragment itself is
 * more lenient: it hides the app bar when the title is missing and uses its base URL when the
 * launch URL is missing.
 */
package kz.dorvovik.presentation.base

import android.os.Bundle
import androidx.navigation.NavArgs

data class BaseWebViewFragmentArgs(
  val argTitle: String,
  val argLaunchUrl: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseWebViewFragmentArgs {
      // The class loader is set before any values are read.
      bundle.setClassLoader(BaseWebViewFragmentArgs::class.java.classLoader)
      val __argTitle : String?
      if (bundle.containsKey("arg_title")) {
        __argTitle = bundle.getString("arg_title")
        if (__argTitle == null) {
          throw IllegalArgumentException("Argument \"arg_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_title\" is missing and does not have an android:defaultValue")
      }
      val __argLaunchUrl : String?
      if (bundle.containsKey("arg_launch_url")) {
        __argLaunchUrl = bundle.getString("arg_launch_url")
        if (__argLaunchUrl == null) {
          throw IllegalArgumentException("Argument \"arg_launch_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg_launch_url\" is missing and does not have an android:defaultValue")
      }
      return BaseWebViewFragmentArgs(__argTitle, __argLaunchUrl)
    }
  }
}
