/*
 * Shows the user's primary identification fields, read from the profile view model's state flow.
 * PrimaryPersonalDataScreen collects that state and picks one of three views: a progress bar while
 * loading, an error snackbar with the message, or the content once the identification list
 * arrives. Any other state draws nothing. PrimaryPersonalDataContent stacks a title, the data
 * card, a button and a footnote in a scrolling column, and passes the click callback through
 * unchanged. PrimaryDataCard turns each field into a disabled, read-only AmlField, mapping its
 * type to a localized label and document type codes to localized names.
 */
package kz.dorvovik.identification.presentation.profile.fragments.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kz.dorvovik.address.presentation.compose.widget.AmlField
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.identification.R
import kz.dorvovik.identification.domain.models.DocumentFieldEntity
import kz.dorvovik.identification.domain.models.FieldType
import kz.dorvovik.identification.presentation.profile.state.ProfileVS
import kz.dorvovik.identification.presentation.profile.viewmodel.ProfileViewModel
import kz.dorvovik.presentation.platform.BaseViewState

import org.koin.androidx.compose.koinViewModel

@Composable
fun PrimaryPersonalDataScreen(
    model: ProfileViewModel = koinViewModel(),
    onButtonClicked: () -> Unit
) {
    // collectAsState recomposes this function on each new emission, so every state change re-runs
    // the when below.
    val state by model.state.collectAsState()

    // Binding state to a local val lets the smart casts reach currentState.message and
    // currentState.list, because a delegated property cannot be smart cast. States not matched
    // here fall to the empty else branch and leave the screen blank.
    when (val currentState = state) {
        is BaseViewState.Loading -> {
            ProgressBar()
        }
        is BaseViewState.Error -> {
            ErrorSnackbar(currentState.message)
        }
        is ProfileVS.GetIdentificationDataSuccess -> {
            PrimaryPersonalDataContent(
                identificationData = currentState.list,
                onButtonClicked = onButtonClicked
            )
        }
        else -> {}
    }
}

@Composable
fun PrimaryPersonalDataContent(
    identificationData: List<DocumentFieldEntity>?,
    onButtonClicked: () -> Unit
) {
    // verticalScroll lets the column grow past the screen when the card holds many fields, and
    // spacedBy puts 8 dp between each child.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.primary_personal_data),
            color = SimplyTheme.currentColors.textPrimary,
            style = ComposeStyles.text16Medium()
        )
        PrimaryDataCard(identificationData)
        // uppercase() in Kotlin is locale-invariant, so the button label is uppercased the same
        // way whatever the device language.
        YellowRoundedButton(
            buttonText = stringResource(id = R.string.primary_personal_data_button).uppercase()
        ) {
            onButtonClicked()
        }
        Text(
            text = stringResource(id = R.string.primary_personal_data_label),
            color = SimplyTheme.currentColors.textPrimary,
            style = ComposeStyles.text12Regular,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PrimaryDataCard(
    identificationData: List<DocumentFieldEntity>?
) {
    Card(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, SimplyTheme.currentColors.border)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null list and an empty list both draw an empty card. Fields appear in list order,
            // with no sorting or de-duplication.
            identificationData?.forEach { field ->
                val label = when (field.type) {
                    // Each of the five listed types gets its own label string. Any other type gets
                    // an empty hint but is still rendered.
                    FieldType.FULL_NAME -> stringResource(id = R.string.full_name_label)
                    FieldType.BIRTH_DATE -> stringResource(id = R.string.birth_date_label)
                    FieldType.DOCUMENT_TYPE -> stringResource(id = R.string.document_type_label)
                    FieldType.DOCUMENT_NUMBER -> stringResource(id = R.string.document_number_label)
                    FieldType.ISSUER_AND_DATE -> stringResource(id = R.string.issuer_and_date_label)
                    else -> ""
                }
                // Document type codes are shown as localized names
                val value = when (field.type) {
                    FieldType.DOCUMENT_TYPE -> {
                        // Only the exact codes "PASSPORT" and "NATIONAL_ID" are translated. For
                        // example, "PASSPORT" shows the document_passport string, while any other
                        // code, including a lowercase "passport", shows an empty value.
                        // Non-document fields pass their value through as is.
                        when (field.value) {
                            "PASSPORT" -> stringResource(id = R.string.document_passport)
                            "NATIONAL_ID" -> stringResource(id = R.string.document_national_id)
                            else -> ""
                        }
                    }
                    else -> field.value
                }
                // With enabled false and readOnly true, the field only displays data, and the
                // label is passed as its hint.
                AmlField(
                    text = value,
                    hint = label,
                    enabled = false,
                    readOnly = true
                )
            }
        }
    }
}
