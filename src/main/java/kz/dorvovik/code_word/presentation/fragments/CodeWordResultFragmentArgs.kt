/*
 * Rebuilds the two arguments of the code-word result screen from a Bundle and keeps both as
 * strings. CodeWordResultFragment converts "arg_result" to a Boolean itself.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class CodeWordResultFragmentArgs(
  val argResult: String,
  val argPageFrom: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CodeWordResultFragmentArgs {
      bundle.setClassLoader(CodeWordResultFragmentArgs::class.java.classLoader)
      // The checks run in order, so a bundle missing both keys reports "arg_result". A key present
      // with a null value passes this check and fails at the getString that follows.
      if (!bundle.containsKey("arg_result")) {
        throw IllegalArgumentException("Required argument \"arg_result\" is missing and does not have an android:defaultValue")
      }
      val argResult = bundle.getString("arg_result")
        ?: throw IllegalArgumentException("Argument \"arg_result\" is marked as non-null but was passed a null value.")
      if (!bundle.containsKey("arg_page_from")) {
        throw IllegalArgumentException("Required argument \"arg_page_from\" is missing and does not have an android:defaultValue")
      }
      val argPageFrom = bundle.getString("arg_page_from")
        ?: throw IllegalArgumentException("Argument \"arg_page_from\" is marked as non-null but was passed a null value.")
      return CodeWordResultFragmentArgs(argResult, argPageFrom)
    }
  }
}
