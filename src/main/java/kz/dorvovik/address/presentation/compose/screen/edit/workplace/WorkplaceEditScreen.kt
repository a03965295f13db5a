/*
 * Edits the user's workplace in a form driven by the state flow of WorkplaceViewModel. The
 * stateful WorkplaceEditScreen collects that state, and each state branch composes the stateless
 * overload with the same caller-owned MutableState holders. The states follow one another like
 * this: Empty requests additional data, AdditionalDataSuccess with employment requests the saved
 * workplace, and WorkplaceFilledState copies that workplace into the holders through
 * SetCurrentWorkplaceData. Saving builds a Workplace and calls setWorkplace. Success then clears
 * the state and navigates on, while SetWorkplaceError opens an error bottom sheet that can lead to
 * a support dialog.
 */
package kz.dorvovik.address.presentation.compose.screen.edit.workplace

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kz.dorvovik.address.domain.entities.Workplace
import kz.dorvovik.address.presentation.compose.widget.AmlFieldCard
import kz.dorvovik.address.presentation.compose.widget.CheckBoxText
import kz.dorvovik.address.presentation.state.WorkplaceState
import kz.dorvovik.address.presentation.viewmodels.WorkplaceViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ModalBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ErrorBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.baseCommon.commoncompose.views.SupportDialog

import org.koin.androidx.compose.koinViewModel

/**
 * Copies a loaded Workplace into the form holders, reversing the mapping the save button uses. For
 * example, an unemployed record with position "Freelance" yields an empty workplace, an empty
 * position and "Freelance" as the activity. It also switches the button label to the common save
 * text. It is composable only because stringResource needs a composition.
 */
@Composable
fun SetCurrentWorkplaceData(
	workplace: Workplace,
	workplaceState: MutableState<String>,
	positionState: MutableState<String>,
	unemployedActivityState: MutableState<String>,
	isUnemployedState: MutableState<Boolean>,
	isNotPublicOfficialState: MutableState<Boolean>,
	buttonTextState: MutableState<String>,
) {
	
	val isUnEmployed = workplace.isUnemployed
	// For an unemployed record the workplace and position fields are blanked, and a null field
	// from the record also becomes an empty string.
	workplaceState.value = (if (isUnEmployed.not()) workplace.workplace else null) ?: ""
	
	positionState.value = (if (isUnEmployed.not()) workplace.position else null) ?: ""
	
	// When unemployed, the record's position holds the unemployed activity text, so it goes to the
	// activity field instead.
	unemployedActivityState.value = (if (isUnEmployed) workplace.position else null) ?: ""
	
	isUnemployedState.value = isUnEmployed
	
	// The form's checkbox asks "not a public official", so the stored flag is inverted.
	isNotPublicOfficialState.value = workplace.isPublicOfficial.not()
	
	buttonTextState.value = stringResource(id = R.string.common_save)
	
}

/**
 * Stateful entry point that owns every form holder and maps each view model state to what is
 * shown; onLastButtonClick is called once a save succeeds.
 */
@Composable
fun WorkplaceEditScreen(
	onLastButtonClick: () -> Unit,
	model: WorkplaceViewModel = koinViewModel(),
) {
	
	// The value can be null after the Success branch resets it, and null falls into the empty else
	// branch, which draws nothing.
	val state = model.state.asStateFlow().collectAsState()
	
	// The holders are saveable so typed text survives configuration changes. They live here rather
	// than in the inner screen so every state branch shares the same values.
	val workplaceState = rememberSaveable { mutableStateOf("") }
	val positionState = rememberSaveable { mutableStateOf("") }
	val unemployedActivityState = rememberSaveable { mutableStateOf("") }
	val isUnEmployedState = rememberSaveable { mutableStateOf(false) }
	val isNotPublicOfficialState = rememberSaveable { mutableStateOf(true) }
	val buttonText = stringResource(id = R.string.workplace_save_button)
	// The initial label is the workplace save text; SetCurrentWorkplaceData replaces it with the
	// common save text once an existing record is loaded.
	val buttonTextState = rememberSaveable { mutableStateOf(buttonText) }
	
	// The dialog flags use plain remember, so an open error sheet or support dialog is not
	// restored after recreation.
	val showDialog = remember { mutableStateOf(false) }
	val showSupportDialog = remember { mutableStateOf(false) }
	
	when (val value = state.value) {
		
		is BaseComposeState.Empty -> model.getAdditionalData()
		
		is BaseComposeState.Loading -> {
			
			// While loading, the form stays visible under the progress bar, so the fields do not
			// disappear during a request.
			WorkplaceEditScreen(
				model = model,
				workplaceState = workplaceState,
				positionState = positionState,
				unemployedActivityState = unemployedActivityState,
				isUnEmployedState = isUnEmployedState,
				isNotPublicOfficialState = isNotPublicOfficialState,
				buttonTextState = buttonTextState,
				showDialog = showDialog,
				showSupportDialog = showSupportDialog
			)
			
			ProgressBar()
			
		}
		
		is BaseComposeState.Success -> {
			//go to the next step
			model.state.value = null
			// The state is reset to null before navigating, so a later recomposition takes the
			// empty else branch instead of calling onLastButtonClick again.
			onLastButtonClick.invoke()
		}
		
		is BaseComposeState.Error -> {
			
			WorkplaceEditScreen(
				model = model,
				workplaceState = workplaceState,
				positionState = positionState,
				unemployedActivityState = unemployedActivityState,
				isUnEmployedState = isUnEmployedState,
				isNotPublicOfficialState = isNotPublicOfficialState,
				buttonTextState = buttonTextState,
				showDialog = showDialog,
				showSupportDialog = showSupportDialog
			)
			
			// The form stays in place and the snackbar shows the error's message on top of it.
			ErrorSnackbar(message = value.message)
		}
		
		is WorkplaceState.AdditionalDataSuccess -> {
			
			WorkplaceEditScreen(
				model = model,
				workplaceState = workplaceState,
				positionState = positionState,
				unemployedActivityState = unemployedActivityState,
				isUnEmployedState = isUnEmployedState,
				isNotPublicOfficialState = isNotPublicOfficialState,
				buttonTextState = buttonTextState,
				showDialog = showDialog,
				showSupportDialog = showSupportDialog
			)
			
			// Keyed on the state value, so getWorkplace runs once per AdditionalDataSuccess.
			// Without employment data the form keeps its default empty values.
			if (value.additionalData.hasEmployment) LaunchedEffect(value) { model.getWorkplace() }
			
		}
		
		is WorkplaceState.WorkplaceFilledState -> {
			// Runs before the inner screen composes, so its saveable validity flags start from the
			// loaded, non-empty text.
			SetCurrentWorkplaceData(
				workplace = value.currentWorkplace,
				workplaceState = workplaceState,
				positionState = positionState,
				unemployedActivityState = unemployedActivityState,
				isUnemployedState = isUnEmployedState,
				isNotPublicOfficialState = isNotPublicOfficialState,
				buttonTextState = buttonTextState,
			)
			
			WorkplaceEditScreen(
				model = model,
				workplaceState = workplaceState,
				positionState = positionState,
				unemployedActivityState = unemployedActivityState,
				isUnEmployedState = isUnEmployedState,
				isNotPublicOfficialState = isNotPublicOfficialState,
				buttonTextState = buttonTextState,
				showDialog = showDialog,
				showSupportDialog = showSupportDialog
			)
			
		}
		
		is WorkplaceState.SetWorkplaceError -> {
			WorkplaceEditScreen(
				model = model,
				workplaceState = workplaceState,
				positionState = positionState,
				unemployedActivityState = unemployedActivityState,
				isUnEmployedState = isUnEmployedState,
				isNotPublicOfficialState = isNotPublicOfficialState,
				buttonTextState = buttonTextState,
				showDialog = showDialog,
				showSupportDialog = showSupportDialog
			)
			
			// The bottom sheet reads this flag through openErrorBottomSheet, and the support
			// button can later route the user to the support dialog.
			showDialog.value = true
		}
		
		else -> {}
		
	}
	
}

/**
 * Stateless form: it reads and writes only the holders passed in and reports saves through
 * model.setWorkplace.
 */
@Composable
fun WorkplaceEditScreen(
	model: WorkplaceViewModel,
	workplaceState: MutableState<String>,
	positionState: MutableState<String>,
	unemployedActivityState: MutableState<String>,
	isUnEmployedState: MutableState<Boolean>,
	isNotPublicOfficialState: MutableState<Boolean>,
	buttonTextState: MutableState<String>,
	showDialog: MutableState<Boolean>,
	showSupportDialog: MutableState<Boolean>,
) {
	
	// The flags hold the validity that AmlFieldCard reports. They start true when the field
	// already has text, so a loaded record can be saved without edits.
	val workplaceFlState = rememberSaveable {
		mutableStateOf(workplaceState.value.isNotEmpty())
	}
	
	val positionFlState = rememberSaveable {
		mutableStateOf(positionState.value.isNotEmpty())
	}
	
	val unemployedActivityFlState =
		rememberSaveable {
			mutableStateOf(unemployedActivityState.value.isNotEmpty())
		}
	
	// Resolved here because the button's click lambda is not composable and cannot call
	// stringResource.
	val unemployedString = stringResource(id = R.string.common_unemployed)
	
	// Unemployed mode needs only a valid, non-empty activity; otherwise the workplace and the
	// position must both be non-empty and valid. For example, a workplace "Bank" with an empty
	// position keeps the button disabled.
	val isEnabledButton = if (isUnEmployedState.value) {
		unemployedActivityState.value.isNotEmpty() && unemployedActivityFlState.value
	} else {
		workplaceState.value.isNotEmpty() && workplaceFlState.value
				&& positionState.value.isNotEmpty() && positionFlState.value
	}
	
	// The sheet content receives the coroutine scope and sheet state that the error sheet's
	// support button needs to hide the sheet.
	ModalBottomSheet(screenContent = { coroutineScope, modalBottomSheetState ->
		
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(SimplyTheme.currentColors.background)
				.padding(16.dp),
			contentAlignment = Alignment.TopStart,
		) {
			Column(
				modifier = Modifier.verticalScroll(rememberScrollState()),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				
				// The toggle only chooses which fields are shown; the hidden fields keep their
				// text in their holders.
				if (isUnEmployedState.value) {
					// onChange passes a (text, isError) pair, and the field's flag stores its
					// inverse.
					AmlFieldCard(text = unemployedActivityState.value,
						label = stringResource(id = R.string.common_unemployed_activities_full),
						isError = false,
						onChange = { (text, isError) ->
							unemployedActivityState.value = text
							unemployedActivityFlState.value = isError.not()
						})
				} else {
					
					AmlFieldCard(text = workplaceState.value,
						label = stringResource(id = R.string.common_workplace),
						isError = false,
						onChange = { (text, isError) ->
							workplaceState.value = text
							workplaceFlState.value = isError.not()
						})
					
					Spacer(modifier = Modifier.height(16.dp))
					
					AmlFieldCard(text = positionState.value,
						label = stringResource(id = R.string.common_position),
						isError = false,
						onChange = { (text, isError) ->
							positionState.value = text
							positionFlState.value = isError.not()
						})
					
				}
				
				Spacer(modifier = Modifier.height(16.dp))
				
				// The whole row toggles unemployment, so tapping the label works as well as
				// tapping the Switch.
				Row(modifier = Modifier
					.fillMaxWidth()
					.clickable {
						isUnEmployedState.value = isUnEmployedState.value.not()
					}, verticalAlignment = Alignment.CenterVertically) {
					
					Switch(checked = isUnEmployedState.value,
						onCheckedChange = { isUnEmployedState.value = it },
						colors = SwitchDefaults.colors(
							checkedThumbColor = SimplyTheme.currentColors.switchChecked,
							checkedTrackColor = SimplyTheme.currentColors.switchChecked,
							checkedTrackAlpha = .3f,
							uncheckedThumbColor = SimplyTheme.currentColors.switchUncheckedThumb,
							uncheckedTrackColor = SimplyTheme.currentColors.switchUncheckedTrack
						))
					
					Spacer(modifier = Modifier.width(8.dp))
					
					Text(
						text = stringResource(id = R.string.common_unemployed),
						color = SimplyTheme.currentColors.text,
						style = SimplyTheme.currentTypography.label
					)
					
				}
				
				Spacer(modifier = Modifier.height(16.dp))
				
				// CheckBoxText receives the holder itself and writes the checked state straight
				// into it.
				CheckBoxText(isChecked = isNotPublicOfficialState,
					text = stringResource(id = R.string.cbt_is_not_public_official))
				
				Spacer(modifier = Modifier.height(16.dp))
				
			}
			
			// Aligned to the bottom of the Box, so it sits over the scrolling column instead of
			// scrolling with it.
			YellowRoundedButton(
				modifier = Modifier.align(Alignment.BottomCenter),
				buttonText = buttonTextState.value.uppercase(),
				enabled = isEnabledButton
			) {
				
				// Unemployed input is stored with the unemployed label as the workplace and the
				// activity as the position. For example, the activity "Freelance" becomes
				// workplace = that label and position = "Freelance", which is the shape
				// SetCurrentWorkplaceData reads back.
				val workplace = Workplace(
					workplace = if (isUnEmployedState.value) unemployedString
					else workplaceState.value,
					position = if (isUnEmployedState.value) unemployedActivityState.value
					else positionState.value,
					isUnemployed = isUnEmployedState.value,
					isPublicOfficial = isNotPublicOfficialState.value.not()
				)
				
				// The outcome returns through model.state as Loading, Success, Error or
				// SetWorkplaceError, which the stateful screen handles.
				model.setWorkplace(workplace)
				
			}
			
			// Drawn inside the Box, centred over the form, whenever the error sheet's support
			// button has set the flag.
			if (showSupportDialog.value) {
				SupportDialog(
					modifier = Modifier.align(Alignment.Center),
					openDialog = showSupportDialog
				)
			}
			
		}
		
		
	}, bottomSheetContent = { coroutineScope, modalBottomSheetState ->
		
		ErrorBottomSheet(
			title = stringResource(id = R.string.amlerror_title),
			subtitle = stringResource(id = R.string.amlerror_text),
			openErrorBottomSheet = showDialog,
			openSupportDialog = showSupportDialog,
			buttons = {
				YellowRoundedButton(
					buttonText = stringResource(id = R.string.amlerror_support).uppercase()
				) {
					// `hide()` suspends, so it has to run in the sheet's coroutine scope and not
					// in the click handler itself.
					coroutineScope.launch { modalBottomSheetState.hide() }
					// The flag is set right after the hide is launched, so the support dialog
					// opens while the sheet closes.
					showSupportDialog.value = true
				}
			},
			modalBottomSheetState = modalBottomSheetState,
		)
		
	}, visible = true)
	
}
