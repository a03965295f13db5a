/*
 * Shows a scrollable profile screen with three sections (address, workplace and email), each
 * backed by its own view model injected through Koin. Each section first asks its model for
 * additional data. If that data says the section has content, it starts a second load and stores
 * the result in local state. The parent owns one loading flag per section plus a shared error flag
 * and message, and the sections write to these while reading their model's state flow. Section
 * contents are drawn only after all three loading flags are false, and a progress bar shows while
 * any of them is true.
 */
package kz.dorvovik.address.presentation.compose.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kz.dorvovik.address.R
import kz.dorvovik.address.domain.entities.CurrentEmail
import kz.dorvovik.address.domain.entities.Workplace
import kz.dorvovik.address.presentation.compose.widget.AddressEnum
import kz.dorvovik.address.presentation.state.AddressState
import kz.dorvovik.address.presentation.state.EmailState
import kz.dorvovik.address.presentation.state.WorkplaceState
import kz.dorvovik.address.presentation.viewmodels.AddressViewModel
import kz.dorvovik.address.presentation.viewmodels.EmailViewModel
import kz.dorvovik.address.presentation.viewmodels.WorkplaceViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import org.koin.androidx.compose.koinViewModel

@Composable
fun AdditionalPersonalDataScreen(
    addressModel: AddressViewModel = koinViewModel(),
    workplaceModel: WorkplaceViewModel = koinViewModel(),
    emailModel: EmailViewModel = koinViewModel(),
) {
    // All three sections read this as their switch for drawing contents, but they never write it;
    // only the line below sets it.
    val addressVisible = remember { mutableStateOf(false) }
    // Each loading flag starts true so nothing is drawn before the first state arrives. A section
    // clears its flag on error, on its final success state, or when its additional data says there
    // is nothing more to load.
    val addressLoading = remember { mutableStateOf(true) }

    val workplaceLoading = remember { mutableStateOf(true) }

    val emailLoading = remember { mutableStateOf(true) }

    val errorVisible = remember { mutableStateOf(false) }
    // Holds the message from whichever section reported an error last, since a later error
    // overwrites an earlier one.
    val errorMessage = remember { mutableStateOf("") }

    // Recomputed on every recomposition. For example, if address and email are done but workplace
    // is still loading, the result is false, so no section shows its contents yet.
    addressVisible.value = addressLoading.value.not() && workplaceLoading.value.not() && emailLoading.value.not()
    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(40.dp)
        ) {
            CurrentAddress(
                addressModel,
                addressVisible,
                addressLoading,
                errorVisible,
                errorMessage
            )
            CurrentWorkplace(
                workplaceModel,
                addressVisible,
                workplaceLoading,
                errorVisible,
                errorMessage
            )
            CurrentEmail(
                emailModel,
                addressVisible,
                emailLoading,
                errorVisible,
                errorMessage
            )
        }
        // Drawn after the column inside the Box, so it sits over the sections while at least one
        // of them is loading.
        if (addressLoading.value || workplaceLoading.value || emailLoading.value) {
            ProgressBar()
        }
        if (errorVisible.value) {
            ErrorSnackbar(errorMessage.value)
            // Cleared once a short snackbar's 4 seconds have passed, not in the pass that composes
            // it; a new Error state then sets the flag again.
            LaunchedEffect(Unit) {
                delay(4000)
                errorVisible.value = false
            }
        }
    }
}

@Composable
fun CurrentAddress(
    model: AddressViewModel,
    addressVisible: MutableState<Boolean>,
    addressLoading: MutableState<Boolean>,
    errorVisible: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val currentAddress = remember { mutableStateOf<Map<AddressEnum, String>?>(null) }
    // Keyed on the context, so the first request runs once when the section enters composition and
    // again only if the context changes.
    LaunchedEffect(LocalContext.current) {
        model.loadAdditionalData()
    }
    if (addressVisible.value) {
        // A null or empty map falls back to the overload that takes no map.
        if (currentAddress.value.isNullOrEmpty()) {
            CurrentAddress(showValues = true)
        } else {
            // The check above ensures the map is non-null here.
            CurrentAddress(addressMap = currentAddress.value!!, showValues = false)
        }
    }
    // The state is read on each recomposition, and the branches write the parent's flags directly
    // during composition. A new emission recomposes the section and runs the matching branch
    // again.
    when (val state = model.state.collectAsState().value) {
        is BaseComposeState.Error -> {
            errorVisible.value = true
            // A null message is shown as empty snackbar text.
            errorMessage.value = state.message ?: ""
            addressLoading.value = false
        }
        is BaseComposeState.Loading -> {
            addressLoading.value = true
        }

        is AddressState.AdditionalDataSuccess -> {
            if (state.additionalData.hasAddress) {
                // Keyed on the state object, so the detailed load starts once per distinct success
                // emission, not on every recomposition. The loading flag stays true until a
                // FullFilled or Error state follows.
                LaunchedEffect(state) {
                    model.loadDataAboutAddress()
                }
            } else {
                addressLoading.value = false
            }
        }

        is AddressState.FullFilled -> {
            // Used only when the loaded address has no country.
            val defaultCountry = stringResource(R.string.country_kz)
            state.currentAddress.run {
                currentAddress.value = mapOf(
                    AddressEnum.Country to (country?.messageOrKey ?: defaultCountry),
                    AddressEnum.City to district.messageOrKey,
                    AddressEnum.Region to region.messageOrKey,
                    AddressEnum.Street to address,
                    AddressEnum.PostIndex to postalCode
                )
            }
            // This is the only branch that fills the map, so the section's contents show values
            // only after this state.
            addressLoading.value = false
        }

        else -> {}
    }
}

@Composable
fun CurrentEmail(
    model: EmailViewModel,
    addressVisible: MutableState<Boolean>,
    emailLoading: MutableState<Boolean>,
    errorVisible: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val currentEmail = remember { mutableStateOf<CurrentEmail?>(null) }
    LaunchedEffect(LocalContext.current) {
        model.loadAdditionalData()
    }
    if (addressVisible.value) {
        // Passes null when no email was loaded, for example when hasEmail is false.
        CurrentEmail(email = currentEmail.value)
    }
    when (val state = model.state.collectAsState().value) {
        is BaseComposeState.Error -> {
            errorVisible.value = true
            errorMessage.value = state.message ?: ""
            emailLoading.value = false
        }
        is BaseComposeState.Loading -> {
            emailLoading.value = true
        }

        is EmailState.AdditionalDataSuccess -> {
            // Same two-step flow as the address section: the email is fetched only when the
            // additional data reports one.
            if (state.additionalData.hasEmail) {
                LaunchedEffect(state) {
                    model.loadCurrentEmail()
                }
            } else {
                emailLoading.value = false
            }
        }

        is EmailState.EmailFilledState -> {
            currentEmail.value = state.currentEmail
            emailLoading.value = false
        }

        else -> {}
    }
}

@Composable
fun CurrentWorkplace(
    model: WorkplaceViewModel,
    addressVisible: MutableState<Boolean>,
    workplaceLoading: MutableState<Boolean>,
    errorVisible: MutableState<Boolean>,
    errorMessage: MutableState<String>
) {
    val workplace = remember { mutableStateOf<Workplace?>(null) }
    LaunchedEffect(LocalContext.current) {
        // This model's first request is named getAdditionalData rather than loadAdditionalData,
        // but the flow that follows matches the other two sections.
        model.getAdditionalData()
    }
    if (addressVisible.value) {
        CurrentWorkplace(workplace = workplace.value)
    }
    when (val state = model.state.collectAsState().value) {
        is BaseComposeState.Error -> {
            errorVisible.value = true
            errorMessage.value = state.message ?: ""
            workplaceLoading.value = false
        }
        is BaseComposeState.Loading -> {
            workplaceLoading.value = true
        }

        is WorkplaceState.AdditionalDataSuccess -> {
            // Without employment, the flag is cleared at once and the section later draws with a
            // null workplace.
            if (state.additionalData.hasEmployment) {
                LaunchedEffect(state) {
                    model.getWorkplace()
                }
            } else {
                workplaceLoading.value = false
            }
        }

        is WorkplaceState.WorkplaceFilledState -> {
            // The loaded workplace is kept in local state, so it stays drawn even if the model
            // later emits a state this when ignores.
            workplace.value = state.currentWorkplace
            workplaceLoading.value = false
        }

        else -> {}
    }
}
