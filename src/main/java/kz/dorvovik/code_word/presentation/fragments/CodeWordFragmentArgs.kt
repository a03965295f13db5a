/*
 * Rebuilds the code-word screen's one argument from a Bundle. It rejects a bundle that lacks the
 * "arg_page_from" key or holds null under it.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class CodeWordFragmentArgs(
  val argPageFrom: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CodeWordFragmentArgs {
      bundle.setClassLoader(CodeWordFragmentArgs::class.java.classLoader)
      // The key check comes first, so a missing key and a key stored with a null value give
      // different messages.
      if (!bundle.containsKey("arg_page_from")) {
        throw IllegalArgumentException("Required argument \"arg_page_from\" is missing and does not have an android:defaultValue")
      }
      val argPageFrom = bundle.getString("arg_page_from")
        ?: throw IllegalArgumentException("Argument \"arg_page_from\" is marked as non-null but was passed a null value.")
      return CodeWordFragmentArgs(argPageFrom)
    }
  }
}
