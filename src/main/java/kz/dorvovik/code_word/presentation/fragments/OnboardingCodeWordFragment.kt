/*
 * Onboarding entry screen for the code word. Its buttons depend on whether the user is identified,
 * and it passes "arg_page_from" on to the code-word screen. It observes the "result_add_code_word"
 * key that CodeWordResultFragment sets before popping, so the outcome of the flow returns here.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.code_word.presentation.R
import kz.dorvovik.code_word.presentation.databinding.FragmentOnboardingCodeWordBinding
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.extensions.observeBackStackResult
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class OnboardingCodeWordFragment : BaseNavigationFragment(R.layout.fragment_onboarding_code_word) {

  override val isRootFragment: Boolean
    get() = true

  private val argIsIdentified: Boolean by lazy {
    // Any value other than "true" in any letter case, including a missing one, counts as not
    // identified, which shows the loyalty text and the not-now button.
    requireArguments().getString("arg_is_identified").toBoolean()
  }
  private val argPageFrom: String by lazy {
    arguments?.getString("arg_page_from") ?: "page_from_dashboard"
  }
  /**
   * BIND attaches to the view already inflated from the layout passed to the constructor, so
   * binding is read only once that view exists.
   */
  private val binding by viewBinding<FragmentOnboardingCodeWordBinding>(CreateMethod.BIND)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (argIsIdentified) {
      binding.buttonLink.text = getString(R.string.action_set_code_word)
      binding.buttonNotNow.isVisible = false
    } else {
      binding.buttonLink.text = getString(R.string.action_onboarding_loyalty)
      binding.buttonNotNow.isVisible = true
    }

    binding.buttonLink.setSafeOnClickListener {
      // The page-from value is forwarded unchanged, so the result screen later chooses its button
      // label from the same source.
      navController?.navigate(OnboardingCodeWordFragmentDirections.ActionOnboardingFragmentToCodeWordFragment(argPageFrom))
    }

    binding.buttonNotNow.setSafeOnClickListener {
      navController?.popBackStack()
    }

    observeBackStackResult(navController, "result_add_code_word")
  }
}
