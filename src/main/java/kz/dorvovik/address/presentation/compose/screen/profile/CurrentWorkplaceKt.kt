/*
 * Shows the user's workplace and position as two read-only fields inside a bordered card, with a
 * title above and a button below that opens the workplace editing route. CurrentWorkplace picks
 * the button label from whether a workplace is present and passes the same nullable value to
 * CurrentWorkplaceCard. The card turns a missing value into empty text, so it needs no null check
 * from its caller. Navigation goes through a NavigationViewModel taken from Koin.
 */
package kz.dorvovik.address.presentation.compose.screen.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import kz.dorvovik.address.R
import kz.dorvovik.address.domain.entities.Workplace
import kz.dorvovik.address.presentation.compose.widget.AmlField
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton

@Composable
fun CurrentWorkplace(workplace: Workplace?) {
    val navigationViewModel: NavigationViewModel = koinViewModel()
    // A null workplace gives action_add and any non-null one gives action_change, regardless of
    // whether its fields are filled.
    val action = if (workplace == null) stringResource(id = R.string.action_add) else stringResource(id = R.string.action_change)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.workplace_subtitle),
            color = SimplyTheme.currentColors.text,
            style = ComposeStyles.text16Medium()
        )
        // The card gets the value unchanged, null included, and handles the empty cases itself.
        CurrentWorkplaceCard(
            workplace = workplace,
        )
        // The same "workplace_edit" route opens for both the add and the change label.
        YellowRoundedButton(
            buttonText = action.uppercase(),
            onClick = {
                navigationViewModel.navigateTo("workplace_edit")
            }
        )
    }
}

@Composable
fun CurrentWorkplaceCard(workplace: Workplace?) {
    // The card fills the space its parent gives it, and with zero elevation its 1dp theme border
    // is the only outline.
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, SimplyTheme.currentColors.border),
        elevation = 0.dp
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // A null workplace or a null workplace property shows as an empty string, with the
            // hint still visible.
            AmlField(
                text = workplace?.workplace?:"",
                hint = stringResource(id = R.string.workplace_subtitle),
                showIcon = false,
                readOnly = true,
            )
            // Position falls back to an empty string in the same way, for either a null workplace
            // or a null position.
            AmlField(
                text = workplace?.position?:"",
                hint = stringResource(id = R.string.position_subtitle),
                showIcon = false,
                readOnly = true,
            )
        }
    }
}
