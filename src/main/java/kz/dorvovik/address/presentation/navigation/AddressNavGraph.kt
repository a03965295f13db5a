/*
 * Hosts a Compose navigation graph for the address flow, mapping route strings to the address,
 * workplace and mail edit screens. Each destination first writes its title into
 * navigationViewModel's input text and then composes its screen, so the shared title follows
 * whichever route is showing. The routes with "then" in their names chain forward with navigate
 * calls: for example, address_then_workplace_then_email goes to workplace_then_email and then to
 * email_edit. The single-screen routes finish with navigationViewModel.navigateBack().
 */
package kz.dorvovik.address.presentation.navigation

import kz.dorvovik.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import kz.dorvovik.address.domain.navigation.AmlScreen
import kz.dorvovik.address.presentation.compose.screen.edit.address.AddressSelectedScreen
import kz.dorvovik.address.presentation.compose.screen.edit.address.MainAddressEditScreen
import kz.dorvovik.address.presentation.compose.screen.edit.mail.MailEditScreen
import kz.dorvovik.address.presentation.compose.screen.edit.workplace.WorkplaceEditScreen
import kz.dorvovik.address.presentation.compose.screen.entypoints.AmlAppStartedRoute
import kz.dorvovik.address.presentation.viewmodels.AddressEditViewModel
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.theme.localSimplyLightColors

/**
 * addressEditViewModel is resolved once here, outside the NavHost, and the same instance is handed
 * to every address screen below, so the edit and selection screens share its state.
 */
@Composable
fun AddressNavGraph(
    modifier: Modifier = Modifier,
    startDestination: AmlScreen,
    navHostController: NavHostController,
    navigationViewModel: NavigationViewModel,
    addressEditViewModel: AddressEditViewModel = koinViewModel()
) {

    // startDestination.route has to equal one of the route strings declared in this builder for
    // the graph to open on that screen.
    NavHost(
        navController = navHostController,
        startDestination = startDestination.route
    ) {

        composable("aml_app_started") {
            // Clears the title through setInputText, while every other route assigns
            // inputText.value directly.
            navigationViewModel.setInputText("")
            AmlAppStartedRoute(navHostController)
        }

        composable("address_then_workplace_then_email") {
            val title = stringResource(R.string.address_title)
            // The title is assigned whenever this entry composes, so popping back to it also
            // restores its title.
            navigationViewModel.inputText.value = title
            MainAddressEditScreen(
                modifier.background(SimplyTheme.currentColors.background),
                navHostController,
                addressEditViewModel,
                {
                    // This forward push keeps the address entry on the back stack, and
                    // workplace_then_email in turn pushes email_edit, giving a three-step chain.
                    navHostController.navigate("workplace_then_email")
                }
            )
        }

        composable("address_then_workplace") {
            val title = stringResource(R.string.address_title)
            navigationViewModel.inputText.value = title
            MainAddressEditScreen(
                modifier.background(SimplyTheme.currentColors.background),
                navHostController,
                addressEditViewModel,
                {
                    // Leads to the standalone workplace route, whose completion goes back instead
                    // of moving on to the mail screen.
                    navHostController.navigate("workplace_edit")
                }
            )
        }

        composable("workplace_then_email") {
            val title = stringResource(R.string.workplace_title)
            navigationViewModel.inputText.value = title
            // Only a completion callback is passed, so no view model or controller from this graph
            // reaches the workplace screen.
            WorkplaceEditScreen({
                navHostController.navigate("email_edit")
            })
        }

        composable("address_then_email") {
            val title = stringResource(R.string.address_title)
            navigationViewModel.inputText.value = title
            MainAddressEditScreen(
                modifier.background(SimplyTheme.currentColors.background),
                navHostController,
                addressEditViewModel,
                {
                    // Skips the workplace step and goes straight from address to the mail screen.
                    navHostController.navigate("email_edit")
                }
            )
        }

        composable("address_edit") {
            val title = stringResource(R.string.address_title)
            navigationViewModel.inputText.value = title
            // The background is read from localSimplyLightColors here, not from
            // SimplyTheme.currentColors as in the other address routes.
            MainAddressEditScreen(
                modifier.background(localSimplyLightColors.current.background),
                navHostController,
                addressEditViewModel,
                {
                    // Completion is handed to navigationViewModel rather than navHostController,
                    // so where the user lands depends on that view model, not on a route in this
                    // graph.
                    navigationViewModel.navigateBack()
                }
            )
        }

        composable("address_select_state") {
            val title = stringResource(R.string.address_title_registration)
            navigationViewModel.inputText.value = title
            // Takes a new padded Modifier instead of the graph's modifier parameter, and gets
            // navHostController so the screen can navigate by itself.
            AddressSelectedScreen(
                Modifier.padding(horizontal = 16.dp),
                addressEditViewModel,
                navHostController
            )
        }

        composable("workplace_edit") {
            val title = stringResource(R.string.workplace_title)
            navigationViewModel.inputText.value = title
            WorkplaceEditScreen({
                // Same screen as workplace_then_email, but here finishing returns instead of
                // continuing to email_edit.
                navigationViewModel.navigateBack()
            })
        }

        composable("email_edit") {
            val title = stringResource(R.string.email_title)
            navigationViewModel.inputText.value = title
            // email_edit ends both the three-step chain and the address_then_email chain, and it
            // always finishes through navigateBack.
            MailEditScreen({
                navigationViewModel.navigateBack()
            })
        }
    }
}
