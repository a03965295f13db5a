/*
 * Shows three profile items (address, place of employment, backup email), each marked with its own
 * icon or a shared fallback icon, plus a button that navigates to a follow-up route. The route
 * composable triggers loading through the view model, observes its state, and passes the screen
 * either null (loading or error) or the loaded AdditionalData (success). The screen derives each
 * row's icon and the navigation route from the three booleans on that data. The button stays
 * disabled until data arrives, and its click handler relies on that.
 */
package kz.dorvovik.address.presentation.compose.screen.entypoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.compose.runtime.collectAsState
import org.koin.androidx.compose.koinViewModel
import kz.dorvovik.address.R
import kz.dorvovik.address.domain.entities.AdditionalData
import kz.dorvovik.address.presentation.state.AddressState
import kz.dorvovik.address.presentation.viewmodels.AddressViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar

@Composable
fun AmlAppStartedRoute(
    navHostController: NavHostController,
    model: AddressViewModel = koinViewModel()
) {
    // The state is nullable and the property is delegated. Null, or any state other than the three
    // handled below, falls to the empty else branch and draws nothing.
    val uiState: BaseComposeState? by model.state.collectAsState()
    // Keyed on the current lifecycle owner, so the load runs on first composition and again only
    // if the owner changes, not on every recomposition.
    LaunchedEffect(LocalLifecycleOwner.current) { model.loadAdditionalData() }
    when (uiState) {
        is BaseComposeState.Loading -> {
            // With null data the button is disabled and every row shows its specific icon while
            // the progress bar is displayed.
            AmlAppStartedScreen(controller = navHostController, data = null)
            ProgressBar()
        }
        is BaseComposeState.Error->{
            AmlAppStartedScreen(controller = navHostController, data = null)
            // The explicit cast is required because a delegated property cannot be smart cast by
            // the when check.
            ErrorSnackbar(message = (uiState as BaseComposeState.Error).message)
        }
        is AddressState.AdditionalDataSuccess->{
            AmlAppStartedScreen(
                controller = navHostController,
                data = (uiState as AddressState.AdditionalDataSuccess).additionalData
            )
        }
        else->{
        }
    }
}

@Composable
fun AmlAppStartedScreen(controller: NavHostController, data: AdditionalData?) {
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        // The 50dp bottom padding leaves room for the button aligned to the box's bottom edge, so
        // scrolled content ends above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 50.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.done),
                contentDescription = "Aml data"
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(id = R.string.aml_app_started_text),
                color = SimplyTheme.currentColors.textPrimary,
                style = SimplyTheme.currentTypography.headline,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {

                val addressAmlIcon = painterResource(id = R.drawable.address_green)
                // The icon choice is inverted. When the flag is false or data is null, the row
                // gets its specific icon. When the flag is true, null is passed so AmlData draws
                // its fallback. For example, hasAddress = true gives null here.
                val addressAmlPainter =
                    if (data?.hasAddress != true) addressAmlIcon else null
                val addressAmlText = stringResource(id = R.string.address_aml)
                AmlData(painter = addressAmlPainter, text = addressAmlText)

                val placeOfEmploymentAmlIcon = painterResource(id = R.drawable.job_place_green)
                // Same rule as the address row, applied to hasEmployment.
                val placeOfEmploymentAmlPainter =
                    if (data?.hasEmployment != true) placeOfEmploymentAmlIcon else null
                val placeOfEmploymentAmlText = stringResource(id = R.string.place_of_employment_aml)
                AmlData(painter = placeOfEmploymentAmlPainter, text = placeOfEmploymentAmlText)

                val backUpEMailAmlIcon = painterResource(id = R.drawable.mail_green)
                // Same rule again, applied to hasEmail.
                val backUpEMailAmlPainter =
                    if (data?.hasEmail != true) backUpEMailAmlIcon else null
                val backUpEMailAmlText = stringResource(id = R.string.back_up_e_mail_aml)
                AmlData(painter = backUpEMailAmlPainter, text = backUpEMailAmlText)
            }
        }
        // Enabled only when data is non-null, which is why the click handler can assert data!!
        // without a null check.
        YellowRoundedButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            buttonText = stringResource(id = R.string.fr_next).uppercase(),
            enabled = data != null,
            onClick = {
                // Picks the flow that covers only the steps still missing
                val route = if (data!!.hasAddress || data.hasEmployment || data.hasEmail) {
                    // Each branch matches one exact combination of the three flags. For example,
                    // hasAddress = true, hasEmployment = false and hasEmail = false reaches
                    // "workplace_then_email". When all three are true, no specific branch matches
                    // and the inner else returns the full three-step route, the same route the
                    // outer else gives when all three are false.
                    if (!data.hasAddress && !data.hasEmployment && data.hasEmail) {
                        "address_then_workplace"
                    } else if (data.hasAddress && !data.hasEmployment && !data.hasEmail) {
                        "workplace_then_email"
                    }else if(!data.hasAddress && data.hasEmployment && !data.hasEmail){
                        "address_then_email"
                    } else if (!data.hasAddress && data.hasEmployment && data.hasEmail) {
                        "address_edit"
                    } else if (data.hasAddress && !data.hasEmployment && data.hasEmail) {
                        "workplace_edit"
                    } else if (data.hasAddress && data.hasEmployment && !data.hasEmail) {
                        "email_edit"
                    } else {
                        "address_then_workplace_then_email"
                    }
                } else {
                    "address_then_workplace_then_email"
                }
                controller.navigate(route = route)
            }
        )
    }
}

/**
 * Draws one row of the list: an icon followed by its label, vertically centred against each other.
 */
@Composable
fun AmlData(
    painter: Painter?,
    text: String,
){
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The fallback resource is loaded only when the caller passes null, which the screen does
        // for items whose flag is true.
        Image(
            painter = painter ?: painterResource(id = R.drawable.done_green),
            contentDescription = "Aml data image"
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = text,
            color = SimplyTheme.currentColors.textPrimary,
            style = SimplyTheme.currentTypography.body,
        )
    }
}
