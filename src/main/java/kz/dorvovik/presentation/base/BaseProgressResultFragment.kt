/*
 * Shared screen that shows a progress bar and later a status image with a button, hiding the app
 * bar once the view is created. showLoading is fixed, while showStatusResult can be overridden and
 * by default shows a done icon.
 */
package kz.dorvovik.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.databinding.FragmentProgressAndStatusBinding

abstract class BaseProgressResultFragment : BaseNavigationFragment(R.layout.fragment_progress_and_status) {

    /**
     * The fragment's view comes from this binding, whose root onCreateView returns.
     */
    protected val binding by viewBinding<FragmentProgressAndStatusBinding>(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideAppBar()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    open fun showStatusResult() {
        with(binding) {
            // INVISIBLE rather than GONE keeps each view's space, so switching between loading and
            // result doesn't shift the layout.
            progressBar.visibility = View.INVISIBLE
            statusImage.visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            statusImage.setImageResource(R.drawable.ic_done)
        }
    }

    final override fun showLoading() {
        with(binding) {
            progressBar.visibility = View.VISIBLE
            statusImage.visibility = View.INVISIBLE
            button.visibility = View.INVISIBLE
        }
    }
}
