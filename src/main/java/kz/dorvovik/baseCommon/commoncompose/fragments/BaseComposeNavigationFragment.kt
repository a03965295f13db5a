/*
 * Gives navigation fragments a Compose toolbar that is driven by their view model. A subclass
 * registers a ComposeView through setToolbarContainer. initToolbar then fills that view with a
 * Toolbar that takes the view model's title, error, count and result members. It stores the title,
 * navigation icon, navigation action and optional action button in the view model's states. Unlike
 * the card-scan variant, this one accepts a composable action button that is laid out in a
 * RowScope.
 */
package kz.dorvovik.baseCommon.commoncompose.fragments

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import kz.dorvovik.baseCommon.commoncompose.composable.Toolbar
import kz.dorvovik.presentation.base.navigation.BaseNavigationFragment
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.baseCommon.commoncompose.R

open class BaseComposeNavigationFragment(layoutId: Int?) : BaseNavigationFragment(layoutId) {

    private var toolbarContainer: ComposeView? = null

    fun setToolbarContainer(composeView: ComposeView?) {
        toolbarContainer = composeView
    }

    /**
     * navigationAction may be null, and navigationIcon defaults to ic_back. actionButton is
     * optional composable content placed inside the toolbar row.
     */
    fun initToolbar(
        title: String,
        navigationAction: (() -> Unit)? = null,
        @DrawableRes navigationIcon: Int = R.drawable.ic_back,
        actionButton: (@Composable() (RowScope.() -> Unit))? = null
    ) {
        // If viewModel is null, the call has no effect. If the container is unset, the states are
        // still updated but nothing is rendered.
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
            viewModel.countState.value = navigationIcon
            viewModel.errorState.value = navigationAction
            // Passing null here leaves the toolbar without an action button.
            viewModel.resultState.value = actionButton
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is cleared after the base teardown. initToolbar then renders nothing until
        // setToolbarContainer is called again.
        toolbarContainer = null
    }
}
