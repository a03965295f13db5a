/*
 * Shows the outcome of adding a code word. The "arg_result" argument picks the success or error
 * text, and "arg_page_from" picks the button label. Pressing the button sets a back-stack result
 * under "result_add_code_word", the key OnboardingCodeWordFragment observes, and then pops this
 * screen.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import android.view.View
import kz.dorvovik.code_word.presentation.R
import kz.dorvovik.presentation.base.BaseProgressResultFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class CodeWordResultFragment : BaseProgressResultFragment() {

  private val argCodeWordResult: Boolean by lazy {
    // String?.toBoolean is true only for "true" in any letter case, so a missing value or any
    // other text leads to the error branch.
    requireArguments().getString("arg_result").toBoolean()
  }
  private val argPageFrom: String by lazy {
    // Falls back to the dashboard value when the arguments or the key are absent.
    arguments?.getString("arg_page_from") ?: "page_from_dashboard"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.button.text =
      if (argPageFrom == "page_from_dashboard") getString(R.string.action_redirect_dashboard)
      else getString(R.string.action_continue)

    binding.button.setSafeOnClickListener {
      // Runs before popBackStack, while this screen is still the current destination.
      setBackStackResult(navController, "result_add_code_word")
      navController?.popBackStack()
    }

    if (argCodeWordResult) {
      showStatusResult()
      binding.titleView.text = getString(R.string.content_code_word_success_title)
      binding.messageView.text = getString(R.string.content_code_word_success_description)
    } else {
      // The failure branch sets the progress, image and button visibility itself instead of
      // calling showStatusResult.
      binding.progressBar.visibility = View.INVISIBLE
      binding.statusImage.visibility = View.VISIBLE
      binding.button.visibility = View.VISIBLE
      binding.statusImage.setImageResource(R.drawable.ic_status_error)
      binding.titleView.text = getString(R.string.action_unknown_error)
      binding.messageView.text = getString(R.string.content_common_failure_description)
    }
  }
}
