/*
 * Rebuilds the onboarding screen's two arguments from a Bundle. "arg_is_identified" stays a
 * string, which OnboardingCodeWordFragment later converts to a Boolean.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingCodeWordFragmentArgs(
  val argIsIdentified: String,
  val argPageFrom: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnboardingCodeWordFragmentArgs {
      // Set before any read, so values in the bundle are unparcelled with this class's loader.
      bundle.setClassLoader(OnboardingCodeWordFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("arg_is_identified")) {
        throw IllegalArgumentException("Required argument \"arg_is_identified\" is missing and does not have an android:defaultValue")
      }
      // A key stored with a null value passes containsKey and is rejected here instead, with a
      // different message.
      val argIsIdentified = bundle.getString("arg_is_identified")
        ?: throw IllegalArgumentException("Argument \"arg_is_identified\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("arg_page_from")) {
        throw IllegalArgumentException("Required argument \"arg_page_from\" is missing and does not have an android:defaultValue")
      }
      val argPageFrom = bundle.getString("arg_page_from")
        ?: throw IllegalArgumentException("Argument \"arg_page_from\" is marked as non-null but was passed a null value.")
      return OnboardingCodeWordFragmentArgs(argIsIdentified, argPageFrom)
    }
  }
}
