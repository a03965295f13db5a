/*
 * Renders a screen for editing an email address, driven by the state flow of EmailViewModel. The
 * stateful entry point keeps the email text, agreement flag, button label and two dialog flags in
 * remembered state. It passes them as MutableState into the form overload, so the form, the state
 * handlers and SetCurrentEmailData all read and write the same values. Loading begins from the
 * Empty state; if the additional data reports an existing email, loadCurrentEmail follows, and its
 * result fills the fields. Submitting calls submitNewEmail, and on Success the flow is cleared to
 * null before the caller's callback runs.
 */
package kz.dorvovik.address.presentation.compose.screen.edit.mail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kz.dorvovik.address.R
import kz.dorvovik.address.domain.entities.CurrentEmail
import kz.dorvovik.address.presentation.compose.widget.AmlFieldCard
import kz.dorvovik.address.presentation.compose.widget.CheckBoxText
import kz.dorvovik.address.presentation.state.EmailState
import kz.dorvovik.address.presentation.viewmodels.EmailViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ModalBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ErrorBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.baseCommon.commoncompose.views.SupportDialog
import org.koin.androidx.compose.koinViewModel

@Composable
fun MailEditScreen(onLastButtonClick: () -> Unit, model: EmailViewModel = koinViewModel()) {
    val state = model.state.collectAsState().value
    // Saveable state keeps the typed email, agreement and label across configuration changes.
    val currentEmail = rememberSaveable { mutableStateOf("") }
    val emailAgreement = rememberSaveable { mutableStateOf(false) }
    val digitalSign = stringResource(id = R.string.address_text_289)
    // The label starts as address_text_289 and is replaced by address_text_206 once an existing
    // email has been loaded.
    val butText = rememberSaveable { mutableStateOf(digitalSign) }
    // These flags use plain remember, so a configuration change resets both dialogs to closed.
    val errorDialog = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }

    when (state) {

        is EmailState.AdditionalDataSuccess -> {
            MailEditScreen(model, currentEmail, emailAgreement, butText, errorDialog, showInfoDialog)
            // Keying the effect on the state object runs loadCurrentEmail once per distinct
            // AdditionalDataSuccess instance, not on every recomposition.
            if (state.additionalData.hasEmail) LaunchedEffect(state) { model.loadCurrentEmail() }
        }

        is EmailState.EmailFilledState -> {
            // Copies the loaded email, agreement and label into the shared states before the form
            // reads them in the same pass.
            SetCurrentEmailData(state.currentEmail, currentEmail, emailAgreement, butText)
            MailEditScreen(model, currentEmail, emailAgreement, butText, errorDialog, showInfoDialog)
        }

        is EmailState.SetEmailError -> {
            MailEditScreen(model, currentEmail, emailAgreement, butText, errorDialog, showInfoDialog)
            // ErrorBottomSheet receives this flag as openErrorBottomSheet, so setting it opens the
            // error sheet over the form.
            errorDialog.value = true
        }
        is BaseComposeState.Empty -> model.loadAdditionalData()
        is BaseComposeState.Error -> {
            MailEditScreen(model, currentEmail, emailAgreement, butText, errorDialog, showInfoDialog)
            ErrorSnackbar(state.message)
        }
        is BaseComposeState.Loading -> {
            MailEditScreen(model, currentEmail, emailAgreement, butText, errorDialog, showInfoDialog)
            ProgressBar()
        }
        is BaseComposeState.Success -> {
            // Clearing the flow to null sends later recompositions to the empty else branch, so
            // the callback is not repeated for the same Success.
            model.state.value = null
            onLastButtonClick()
        }
        else -> {

        }
    }
}

/**
 * Draws the form and the error bottom sheet. All of its inputs are state owned by the caller,
 * except for email validity, which it keeps itself.
 */
@Composable
fun MailEditScreen(
    model: EmailViewModel,
    emailState: MutableState<String>,
    agreementState: MutableState<Boolean>,
    textState: MutableState<String>,
    alertDialogState: MutableState<Boolean>,
    showInfoDialog: MutableState<Boolean>
) {

    // A prefilled email counts as valid until the field reports otherwise, because onChange
    // has not fired yet.
    val isEmailValid = rememberSaveable { mutableStateOf(emailState.value.isNotEmpty()) }
    // The sheet host is always visible, and both content lambdas receive the coroutine scope and
    // the sheet state that the error sheet needs.
    ModalBottomSheet(screenContent = { _, _ ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(SimplyTheme.currentColors.background)
            .padding(16.dp)) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // onChange delivers the text and an error flag. Validity is the inverse of
                // that flag.
                AmlFieldCard(
                    Modifier,
                    emailState.value,
                    stringResource(id = R.string.address_text_290),
                    isError = false,
                    type = KeyboardType.Email,
                    onChange = { pair ->
                        emailState.value = pair.first
                        isEmailValid.value = !pair.second
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                CheckBoxText(
                    Modifier,
                    agreementState, stringResource(id = R.string.address_text_207)
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // The button is enabled only for non-empty text that is not flagged as an error. A
            // prefilled address enables it at once, an empty field keeps it disabled, and text
            // flagged as an error disables it.
            YellowRoundedButton(
                Modifier.align(Alignment.BottomCenter),
                textState.value.uppercase(),
                emailState.value.isNotEmpty() && isEmailValid.value) {
                // Sends the current text together with the agreement flag; the result comes back
                // through the state flow.
                model.submitNewEmail(emailState.value, agreementState.value)
            }
            // ErrorBottomSheet also receives showInfoDialog as openSupportDialog, so the support
            // dialog can be opened from that sheet.
            if (showInfoDialog.value) {
                SupportDialog(Modifier.align(Alignment.Center), showInfoDialog)
            }
        }
    }, bottomSheetContent = { scope, state ->
        ErrorBottomSheet(
            title = stringResource(id = R.string.address_text_331),
            subtitle = stringResource(id = R.string.address_text_31),
            openErrorBottomSheet = alertDialogState,
            openSupportDialog = showInfoDialog,
            buttons = {
                YellowRoundedButton(
                    buttonText = stringResource(id = R.string.address_text_143).uppercase()
                ) {
                    // hide is a suspend call, so it runs in the scope supplied by
                    // ModalBottomSheet.
                    scope.launch { state.hide() }
                }
            },
            modalBottomSheetState = state
        )
    }, visible = true)
}

@Composable
fun SetCurrentEmailData(email: CurrentEmail,
                                emailState: MutableState<String>,
    agreementState: MutableState<Boolean>, textState: MutableState<String>) {
    emailState.value = email.email
    agreementState.value = email.emailAgreement
    textState.value = stringResource(id = R.string.address_text_206)
}
