/*
 * Shows the user's current e-mail in a read-only card, with a title above it and a button below
 * that opens the e-mail editing route. The button reads as "add" when no e-mail is passed and as
 * "change" otherwise. The NavigationViewModel comes from Koin and is used only by the button's
 * click.
 */
package kz.dorvovik.address.presentation.compose.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import kz.dorvovik.address.R
import kz.dorvovik.address.domain.entities.CurrentEmail
import kz.dorvovik.address.presentation.compose.widget.AmlFieldCard
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton

@Composable
fun CurrentEmail(email: CurrentEmail?) {
    val navigationViewModel: NavigationViewModel = koinViewModel()
    // A null email picks the action_add string and any non-null value picks action_change, even if
    // its inner email is empty; the result is uppercased for the button text.
    val action = if (email == null) stringResource(id = R.string.action_add) else stringResource(id = R.string.action_change)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "E-Mail",
            color = SimplyTheme.currentColors.text,
            style = SimplyTheme.currentTypography.body
        )
        // The text falls back to an empty string when either email or its email property is null,
        // so the card still shows its label with a blank value.
        AmlFieldCard(
            text = email?.email?:"",
            label = stringResource(id = R.string.email_subtitle),
            isError = false,
            isReadOnly = true,
        )
        // The click goes to the "email_edit" route whether the label says add or change.
        YellowRoundedButton(
            buttonText = action.uppercase(),
            onClick = {
                navigationViewModel.navigateTo("email_edit")
            }
        )
    }
}
