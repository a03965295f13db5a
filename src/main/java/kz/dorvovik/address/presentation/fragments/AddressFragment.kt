/*
 * Shows a toolbar above the address Compose navigation graph inside a ComposeView, starting at the
 * screen mapped from the "start_point" argument string. The fragment and its screens share one
 * NavigationViewModel, which carries the title text, the last-button deep link, the start point
 * and navigation events. The fragment observes those events. Fragment-level deep links and back
 * requests go to the outer navController, or to parentFragmentManager when that controller is
 * null. Compose routes go to the inner NavHostController. Toolbar back pops the Compose stack
 * first and leaves the fragment only when that stack cannot pop.
 */
package kz.dorvovik.address.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import kotlinx.coroutines.flow.asStateFlow

import kz.dorvovik.address.domain.navigation.AmlScreen
import kz.dorvovik.address.presentation.navigation.AddressNavGraph
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.ComposeNavigate
import kz.dorvovik.baseCommon.commoncompose.composable.Toolbar
import kz.dorvovik.presentation.base.compose.BaseNavigationCompose

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Hosts the address Compose navigation graph, starting at the screen
 * selected by the "start_point" argument.
 */
class AddressFragment : BaseNavigationCompose() {

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so other fragments of the
     * same activity see the same state and events.
     */
    override val viewModel: NavigationViewModel by sharedViewModel()

    /**
     * Unknown or missing values fall back to the first screen: "email_edit" gives EmailEditScreen,
     * while null or "foo" gives AmlAppStartedScreen.
     */
    private val startPointLazy = lazy {
        when (arguments?.getString("start_point")) {
            "aml_app_started" -> AmlScreen.AmlAppStartedScreen
            "address_edit" -> AmlScreen.AddressEditScreen
            "workplace_edit" -> AmlScreen.WorkplaceEditScreen
            "email_edit" -> AmlScreen.EmailEditScreen
            "address_then_email" -> AmlScreen.AddressThenEmail
            "address_then_workplace_then_email" -> AmlScreen.AddressThenWorkplaceThenEmail
            "workplace_then_email" -> AmlScreen.WorkplaceThenEmail
            "address_then_workplace" -> AmlScreen.AddressThenWorkplace
            "address_select_state" -> AmlScreen.AddressSelectState
            else -> AmlScreen.AmlAppStartedScreen
        }
    }

    private val startPoint by startPointLazy

    /**
     * Null when the argument is absent; onCreateView copies it into the view model's deepLink.
     */
    private val lastButtonDeepLinkLazy =
        lazy { arguments?.getString("last_btn_deeplink") }

    private val lastButtonDeepLink by lastButtonDeepLinkLazy

    @Composable
    fun DynamicToolbar(composeNavController: NavHostController) {
        // Collecting the flow as state makes the toolbar title recompose whenever inputText
        // changes.
        val inputText by viewModel.inputText.asStateFlow().collectAsState()

        // Track current destination
        val navBackStackEntry by composeNavController.currentBackStackEntryFlow.collectAsState(initial = null)
        // Null before the graph sets its first destination, which falls into the branch with a
        // back action.
        val currentRoute = navBackStackEntry?.destination?.route

        when (currentRoute) {
            // If we're on the aml_app_started route, don't show the icon
            "aml_app_started" -> {
                Toolbar(
                    titleText = inputText,
                )
            }

            // Otherwise go back in the compose graph, or leave the fragment when it has nothing to pop
            else -> {
                Toolbar(
                    titleText = inputText,
                    navigationAction = {
                        if (composeNavController.popBackStack().not()) {
                            // The elvis fallback runs only when navController is null, because
                            // popBackStack returns a non-null Boolean.
                            navController?.popBackStack() ?: run {
                                parentFragmentManager.popBackStack()
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Remembered in this composition, so DynamicToolbar, the nav graph and the event
                // observer below all share one controller.
                val composeNavController = rememberNavController()

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    DynamicToolbar(composeNavController = composeNavController)

                    Spacer(modifier = Modifier.height(8.dp))

                    // Runs in the composable body, so it is reassigned on each recomposition of
                    // this Column.
                    viewModel.deepLink.value = lastButtonDeepLink

                    AddressNavGraph(
                        modifier = Modifier,
                        startDestination = startPoint,
                        navHostController = composeNavController,
                        navigationViewModel = viewModel
                    )
                }

                // Null events are ignored. Each non-null event goes to either the outer fragment
                // navigation or the inner Compose controller.
                viewModel.navigation.observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it) {

                            is ComposeNavigate.NavigateToFragment -> {
                                // Does nothing when navController is null.
                                navController?.navigate(it.deeplink.toUri())
                            }

                            is ComposeNavigate.BackFragment -> {
                                navController?.popBackStack() ?: run {
                                    parentFragmentManager.popBackStack()
                                }
                            }

                            is ComposeNavigate.NavigateToCompose -> {
                                // Throws if the event carries a null deeplink. launchSingleTop
                                // avoids stacking the same route twice, and restoreState brings
                                // back state saved for that destination.
                                composeNavController.navigate(it.deeplink!!) {
                                    this.launchSingleTop = true
                                    this.restoreState = true
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the "start_point" argument, which can be null.
        viewModel.startPointState.value = arguments?.getString("start_point")
    }

    /**
     * Checks the starting screen, not the current destination. When the fragment was opened at
     * "aml_app_started", back never leaves and only shows the connection error message.
     */
    override val onBackPressedOverrideCallback: (() -> Unit)?
        get() {
        return {
            if (startPoint.route != "aml_app_started") {
                navController?.popBackStack() ?: run {
                    parentFragmentManager.popBackStack()
                }
            } else {
                showMessage(getString(R.string.error_check_internet_connection))
            }
        }
    }
}
