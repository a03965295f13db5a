/*
 * Renders the form for adding or editing an address, driven by AddressEditViewModel.
 * MainAddressEditScreen collects the view model's state, starts loadAdditionalData, and then
 * starts loadCurrentAddress when additionalData.hasAddress is true. For each state it draws
 * AddressEditScreen, adding a progress bar, a snackbar or the error sheet flag. AddressEditScreen
 * seeds its fields from the view model's current selections, falling back to a map of stored
 * values. City, region and country choices are made on the "address_select_state" route after the
 * matching list is requested. A save click builds a CurrentAddressEntity, and a later Success
 * state resets the view model state and calls onLastButtonClick.
 */
package kz.dorvovik.address.presentation.compose.screen.edit.address

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kz.dorvovik.address.R
import kz.dorvovik.address.domain.entities.CurrentAddressEntity
import kz.dorvovik.address.domain.entities.CurrentAddressItem
import kz.dorvovik.address.presentation.compose.screen.profile.buildAddressMap
import kz.dorvovik.address.presentation.compose.widget.AddressEnum
import kz.dorvovik.address.presentation.compose.widget.AddressEnum.City
import kz.dorvovik.address.presentation.compose.widget.AddressEnum.Country
import kz.dorvovik.address.presentation.compose.widget.AddressEnum.PostIndex
import kz.dorvovik.address.presentation.compose.widget.AddressEnum.Region
import kz.dorvovik.address.presentation.compose.widget.AddressEnum.Street
import kz.dorvovik.address.presentation.compose.widget.AmlFieldCard
import kz.dorvovik.address.presentation.compose.widget.CheckBoxText
import kz.dorvovik.address.presentation.state.AddressState
import kz.dorvovik.address.presentation.viewmodels.AddressEditViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.theme.localSimplyLightColors
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ModalBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import kz.dorvovik.baseCommon.commoncompose.views.ErrorBottomSheet
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.baseCommon.commoncompose.views.SupportDialog
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Draws the editable address form over a ModalBottomSheet. Field texts live in local remembered
 * states, while city, region and country picks are read from the view model, so selections made on
 * the select route show up here.
 */
@Composable
fun AddressEditScreen(
    modifier: Modifier = Modifier,
    item: CurrentAddressItem?,
    map: Map<AddressEnum, String?> = buildAddressMap(LocalContext.current),
    getAddressViewModel: AddressEditViewModel,
    onSelectedClick: () -> Unit,
    openErrorBottomSheet: MutableState<Boolean>,
    openSupportDialog: MutableState<Boolean>
) {
    // Each map value is compared with its key's label string, so a map that holds only label texts
    // counts as unfilled and every field starts empty.
    val context = LocalContext.current
    // true when any field other than the country differs from its placeholder text
    val notMappedData = map.entries.any { data ->
        data.value != context.getString(data.key.text) && data.key != Country
    }
    // Inside this block, unqualified names such as selectedCity, postalCode and loadAllCities
    // resolve on the view model.
    with(getAddressViewModel) {
        val cityEntity = selectedCity.value
        // remember has no keys, so this value is computed only when this call site first enters
        // composition. A picked city wins over the map, and the map is used only when
        // notMappedData is true. Example: no picked city, notMappedData true, map[City] = "X"
        // gives "X"; with notMappedData false it gives "".
        val cityState = remember {
            mutableStateOf(cityEntity?.item?.message ?: if (notMappedData) map[City].orEmpty() else "")
        }
        val regionEntity = selectedRegion.value
        val regionState = remember {
            mutableStateOf(regionEntity?.item?.message ?: if (notMappedData) map[Region].orEmpty() else "")
        }
        // Runs on every recomposition and writes state during composition. Example: item is null,
        // so the left side is null, which never equals cityState's string; with no picked region
        // the region text is cleared each time. With a stored item whose district name matches the
        // city text, the stored region is kept.
        if (item?.district?.message != cityState.value && regionEntity == null) {
            regionState.value = ""
        }
        // Read on each recomposition, but the remember below captures it only on first
        // composition.
        val addressPostalCode = postalCode.collectAsState().value
        val postIndexState = remember {
            mutableStateOf(addressPostalCode ?: if (notMappedData) map[PostIndex].orEmpty() else "")
        }
        // Validity flags start true and are updated only from the text fields' onChange callbacks.
        val postIsValid = remember { mutableStateOf(true) }

        val districtId = selectedDistrictId.collectAsState().value
        // The street field is seeded from selectedDistrictId and writes every edit back to it, so
        // the view model holds the typed street under that name.
        val streetState = remember {
            mutableStateOf(districtId ?: if (notMappedData) map[Street].orEmpty() else "")
        }
        val streetIsValid = remember { mutableStateOf(true) }
        val countryEntity = selectedCountry.value
        val selectedCountryName = countryEntity?.item?.message
        val residentCheckState = remember {
            // Starts checked if a country was already picked or the stored item has isResident
            // set to false.
            mutableStateOf(countryEntity?.item != null || item?.isResident == false)
        }
        // Any non-null stored item means editing, so the button reads as save; a null item gives
        // the add title.
        val actionText = item?.let {
            stringResource(R.string.aml_address_save)
        } ?: stringResource(R.string.aml_address_add_title)

        // The sheet is always marked visible; the form is the screen content, and ErrorBottomSheet
        // is the sheet content driven by openErrorBottomSheet.
        ModalBottomSheet(
            screenContent = { _, _ ->
                val scroll = rememberScrollState()

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = SimplyTheme.currentColors.background)
                        .padding(16.dp)
                ) {
                    // The caller's modifier, fillMaxSize from MainAddressEditScreen, is applied
                    // here and not to the Box, and the button below sits in the Box outside this
                    // Column.
                    Column(
                        modifier = modifier
                            .verticalScroll(scroll),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp),
                            shape = RoundedCornerShape(12.dp),
                            backgroundColor = SimplyTheme.currentColors.cardBackground
                        ) {
                        }

                        // Not editable in place. The city list load is requested before
                        // navigating, so the select route can read the view model's list.
                        AmlFieldCard(
                            text = cityState.value,
                            label = stringResource(City.text),
                            isEnabled = false,
                            isError = true,
                            onClick = {
                                loadAllCities()
                                onSelectedClick()
                            }
                        )
                        // Regions are requested for the picked city key, else the stored district
                        // key; if neither exists the call receives null.
                        AmlFieldCard(
                            text = regionState.value,
                            label = stringResource(Region.text),
                            isEnabled = false,
                            isError = true,
                            onClick = {
                                loadRegionsByDistrict(cityEntity?.item?.key ?: item?.district?.key)
                                onSelectedClick()
                            }
                        )
                        // onChange delivers a pair: first is the new text and second is an error
                        // flag, so the field is valid when the flag is false.
                        AmlFieldCard(
                            text = postIndexState.value,
                            label = stringResource(PostIndex.text),
                            isError = false,
                            onChange = {
                                postIndexState.value = it.first
                                postIsValid.value = !it.second
                            }
                        )
                        // Same pair handling as the postal code, plus the text is copied into the
                        // view model on every keystroke.
                        AmlFieldCard(
                            text = streetState.value,
                            label = stringResource(Street.text),
                            isError = false,
                            onChange = {
                                streetState.value = it.first
                                streetIsValid.value = !it.second
                                selectedDistrictId.value = streetState.value
                            }
                        )

                        // CheckBoxText receives the MutableState itself and toggles
                        // residentCheckState directly.
                        CheckBoxText(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            isChecked = residentCheckState,
                            text = stringResource(id = R.string.aml_address_is_not_resident)
                        )

                        // While checked, the country picker is shown. While unchecked, the view
                        // model's country selection is cleared on every recomposition, so
                        // unchecking discards any picked country.
                        if (residentCheckState.value) {
                            // Shows the picked country name first and falls back to the stored
                            // item's country only when nothing was picked.
                            AmlFieldCard(
                                text = selectedCountryName ?: item?.let {
                                    // A stored country whose key is "398" is shown as an empty
                                    // field, the same as having no country.
                                    if (it.country?.key == "398")
                                        ""
                                    else
                                        it.country?.message
                                }.orEmpty(),
                                label = stringResource(R.string.aml_address_country),
                                isEnabled = false,
                                isError = true,
                                onClick = {
                                    loadAllCountries()
                                    onSelectedClick()
                                }
                            )
                        } else {
                            selectedCountry.value = null
                        }
                    }

                    // For each key, a selection made in this session wins over the stored item's
                    // key.
                    val cityKey = cityEntity?.item?.key ?: item?.district?.key
                    val regionKey = regionEntity?.item?.key ?: item?.region?.key
                    // without the checkbox the country key "398" is used
                    val countryKey = countryEntity?.item?.key
                        ?: (if (!residentCheckState.value) "398" else null) ?: item?.country?.key
                    // Only matters while the checkbox is checked. Example: checked, nothing
                    // picked, stored country key "398" gives countryKey "398" and an error.
                    // Checked with no picked or stored country gives null and an error. Unchecked
                    // always gives false.
                    val hasCountryError =
                        if (residentCheckState.value) countryKey.isNullOrEmpty() || countryKey == "398" else false
                    // The country is not part of this check; it is validated only on click through
                    // hasCountryError.
                    val shouldNotBeEnabled = cityState.value.isBlank() || regionState.value.isBlank() || postIndexState.value.isBlank() ||
                            streetState.value.isBlank() || !postIsValid.value || !streetIsValid.value
                    // The button is aligned to the Box's bottom and overlays the scrolling Column.
                    YellowRoundedButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        buttonText = actionText.uppercase(),
                        enabled = !shouldNotBeEnabled,
                        onClick = {
                            if (hasCountryError)
                                Toast.makeText(context, R.string.aml_address_can_not_be_set, Toast.LENGTH_SHORT).show()
                            else if (cityKey != null && regionKey != null) {
                                // Saving needs both a city key and a region key. If either is
                                // null, the click does nothing and shows no message. isResident is
                                // always the inverse of the checkbox.
                                saveCurrentAddress(
                                    CurrentAddressEntity(
                                        country = countryKey,
                                        districtId = cityKey,
                                        regionId = regionKey,
                                        isResident = !residentCheckState.value,
                                        address = streetState.value,
                                        postalCode = postIndexState.value
                                    )
                                )
                            }
                        }
                    )

                    // The same openSupportDialog state is passed to ErrorBottomSheet, so the sheet
                    // can raise this dialog.
                    if (openSupportDialog.value) {
                        SupportDialog(Modifier.align(Alignment.Center), openSupportDialog)
                    }
                }
            },
            bottomSheetContent = { scope, modalBottomSheetState ->
                ErrorBottomSheet(
                    title = stringResource(R.string.aml_error_title_default),
                    subtitle = stringResource(R.string.address_field_error),
                    openErrorBottomSheet = openErrorBottomSheet,
                    openSupportDialog = openSupportDialog,
                    buttons = {
                        YellowRoundedButton(
                            buttonText = stringResource(kz.dorvovik.base.resources.R.string.aml_error_retry_button_text).uppercase(),
                            onClick = {
                                scope.launch { modalBottomSheetState.show() }
                            }
                        )
                    },
                    modalBottomSheetState = modalBottomSheetState
                )
            },
            visible = true
        )

    }

}

/**
 * Chooses what to draw from the view model's state. It keeps the fetched address and the error and
 * support flags in remembered state shared across all branches, and it forwards select clicks to
 * the "address_select_state" route.
 */
@Composable
fun MainAddressEditScreen(
    modifier: Modifier,
    navHostController: NavHostController,
    editViewModel: AddressEditViewModel,
    onLastButtonClick: () -> Unit
) {
    // Set when FullFilled arrives and kept after that, so the Loading, Error and SetAddressError
    // branches that follow still pass the stored item.
    val currentAddress = remember { mutableStateOf<CurrentAddressItem?>(null) }
    val openErrorBottomSheet = remember { mutableStateOf(false) }
    val openSupportDialog = remember { mutableStateOf(false) }
    val state = editViewModel.state.collectAsState().value
    // The key is the lifecycle owner, so the additional data load starts once when this screen
    // enters composition and again only if that owner changes.
    LaunchedEffect(LocalLifecycleOwner.current) {
        editViewModel.loadAdditionalData()
    }
    // Each branch calls AddressEditScreen from its own call site, so the remembered field states
    // inside it start fresh whenever the branch changes. That is how FullFilled reseeds the fields
    // from its map.
    when (state) {
        is BaseComposeState.Loading -> {
            AddressEditScreen(
                modifier = modifier.fillMaxSize(),
                item = currentAddress.value,
                getAddressViewModel = editViewModel,
                onSelectedClick = { navHostController.navigate("address_select_state") },
                openErrorBottomSheet = openErrorBottomSheet,
                openSupportDialog = openSupportDialog
            )

            // Drawn after the form, so it appears above it.
            ProgressBar()
        }
        is BaseComposeState.Error -> {
            AddressEditScreen(
                modifier = modifier.fillMaxSize(),
                item = currentAddress.value,
                getAddressViewModel = editViewModel,
                onSelectedClick = { navHostController.navigate("address_select_state") },
                openErrorBottomSheet = openErrorBottomSheet,
                openSupportDialog = openSupportDialog
            )
            ErrorSnackbar(message = state.message)
        }
        is BaseComposeState.Success -> {
            // Setting the state to null during composition makes the next recomposition fall into
            // the else branch and draw nothing. onLastButtonClick then hands control back to the
            // caller.
            editViewModel.state.value = null
            onLastButtonClick()
        }
        is AddressState.AdditionalDataSuccess -> {
            AddressEditScreen(
                modifier = modifier.fillMaxSize(),
                item = currentAddress.value,
                getAddressViewModel = editViewModel,
                onSelectedClick = { navHostController.navigate("address_select_state") },
                openErrorBottomSheet = openErrorBottomSheet,
                openSupportDialog = openSupportDialog
            )
            // The stored address is fetched only when hasAddress is true. Otherwise item stays
            // null and the form starts empty.
            if (state.additionalData.hasAddress)
                // Keyed on this state object, so the load starts once for each
                // AdditionalDataSuccess value and not on every recomposition.
                LaunchedEffect(state) { editViewModel.loadCurrentAddress() }
        }
        is AddressState.FullFilled -> {
            // FullFilled requires non-null district and region, because of the !! assertions. A
            // missing country falls back to a fixed country string, and messageOrKey is used for
            // every name.
            val item = state.currentAddress
            val currentAddressMap = mapOf(
                Country to (item.country?.messageOrKey ?: stringResource(R.string.aml_country_kz)),
                City to item.district!!.messageOrKey,
                Region to item.region!!.messageOrKey,
                Street to item.address,
                PostIndex to item.postalCode
            )
            // Assigned during composition, so the item survives when the state later changes to a
            // branch that does not carry it.
            currentAddress.value = state.currentAddress
            AddressEditScreen(
                modifier = modifier.fillMaxSize(),
                item = currentAddress.value,
                map = currentAddressMap,
                getAddressViewModel = editViewModel,
                onSelectedClick = { navHostController.navigate("address_select_state") },
                openErrorBottomSheet = openErrorBottomSheet,
                openSupportDialog = openSupportDialog
            )
        }
        is AddressState.SetAddressError -> {
            AddressEditScreen(
                modifier = modifier.fillMaxSize(),
                item = currentAddress.value,
                getAddressViewModel = editViewModel,
                onSelectedClick = { navHostController.navigate("address_select_state") },
                openErrorBottomSheet = openErrorBottomSheet,
                openSupportDialog = openSupportDialog
            )

            // Raising the flag here lets the form's ErrorBottomSheet react to a failed save.
            openErrorBottomSheet.value = true
        }
        else -> Unit
    }
}

/**
 * Preview of the empty add form with a Koin-provided view model. Select clicks do nothing, and
 * both flags start false.
 */
@Preview
@Composable
private fun AddressEditScreenPrev() {
    // Gives the preview a light secondary background with square corners.
    val mod = Modifier.background(color = localSimplyLightColors.current.secondaryBackground, shape = RectangleShape)
    val edit = koinViewModel<AddressEditViewModel>()
    val openErrorBottomSheet = remember { mutableStateOf(false) }
    val openSupportDialog = remember { mutableStateOf(false) }
    AddressEditScreen(
        modifier = mod,
        item = null,
        getAddressViewModel = edit,
        onSelectedClick = {
        },
        openErrorBottomSheet = openErrorBottomSheet,
        openSupportDialog = openSupportDialog
    )
}
