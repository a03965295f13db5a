/*
 * Describes the move from onboarding to the code-word screen as an action id plus a bundle
 * carrying "arg_page_from".
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.dorvovik.code_word.presentation.R

class OnboardingCodeWordFragmentDirections {
  data class ActionOnboardingFragmentToCodeWordFragment(
    val argPageFrom: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboarding_fragment_to_code_word_fragment

    override val arguments: Bundle
      get() = Bundle().also {
        it.putString("arg_page_from", this.argPageFrom)
      }
  }
}
