/*
 * Adds a Compose toolbar to the card-scan base fragment. A subclass first hands over a ComposeView
 * with setToolbarContainer, then calls initToolbar. initToolbar puts a Toolbar into that view,
 * built from the view model's title, error, count and result members. It then writes the given
 * title, icon and action into the view model. The reference to the view is dropped when the
 * fragment's view is destroyed.
 */
package kz.dorvovik.baseCommon.commoncompose.fragments

import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import kz.dorvovik.baseCommon.commoncompose.composable.Toolbar
import kz.dorvovik.presentation.base.BaseCardScanFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.baseCommon.commoncompose.R

open class BaseComposeCardScanFragment(layoutId: Int) : BaseCardScanFragment(layoutId) {

    /**
     * Holds a reference only between setToolbarContainer and onDestroyView.
     */
    private var toolbarContainer: ComposeView? = null

    fun setToolbarContainer(composeView: ComposeView?) {
        toolbarContainer = composeView
    }

    override fun onDestroyView() {
        // Cleared before super runs, so the fragment does not keep the destroyed view. A new view
        // needs setToolbarContainer again.
        toolbarContainer = null
        super.onDestroyView()
    }

    fun initToolbar(
        title: String,
        action: (() -> Unit)? = null,
        @DrawableRes icon: Int = R.drawable.ic_back
    ) {
        // With no view model nothing happens. With no container, the view model values are still
        // written.
        viewModel?.let { viewModel: BaseViewModel ->
            toolbarContainer?.setContent {
                Toolbar(
                    titleText = viewModel.title,
                    navigationAction = viewModel.error,
                    navigationIcon = viewModel.count,
                    actionButton = viewModel.result
                )
            }
            viewModel.setTitle(title)
            viewModel.countState.value = icon
            viewModel.errorState.value = action
            // This variant never shows an action button.
            viewModel.resultState.value = null
        }
    }

    /**
     * Opts out of a result handler by returning null.
     */
    override fun createResultHandler(): ((String) -> Unit)? = null
}
