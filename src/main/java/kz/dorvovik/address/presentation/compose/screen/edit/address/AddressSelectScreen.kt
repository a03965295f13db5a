/*
 * Shows a searchable single-choice list of addresses driven by AddressEditViewModel state.
 * AddressSelectedScreen collects the view model's state and draws one of three things: a progress
 * bar, an error snackbar, or a SearchWidget above an AddressPopulatedScreen. Typed text goes to
 * the view model's onSearch, and the view model's filteredList flow supplies the radio options.
 * Choosing a row passes the entity and the state's enum to onAddressSelected, then clears the
 * search query, then navigates up.
 */
package kz.dorvovik.address.presentation.compose.screen.edit.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.asStateFlow
import kz.dorvovik.address.domain.entities.AddressEntity
import kz.dorvovik.address.presentation.state.SelectAddressState
import kz.dorvovik.address.presentation.viewmodels.AddressEditViewModel
import kz.dorvovik.baseCommon.commoncompose.BaseComposeState
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.ErrorSnackbar
import kz.dorvovik.baseCommon.commoncompose.views.ProgressBar
import kz.dorvovik.common.impl.model.common.LocalizedMessage

/**
 * Lays out one row per entity, with the label taking nine parts of the width and the radio button
 * one part. Only the row-level selectable writes selectedState. Clicks on the label or the button
 * call onSelect with the row index and leave selectedState unchanged.
 */
@Composable
fun AddressPopulatedScreen(
    modifier: Modifier = Modifier,
    radioOptions: List<AddressEntity>,
    onSelect: (index: Int) -> Unit = {}
) {
    // The highlight is local to this composable and starts as null, so no button shows as selected
    // until a row's selectable is clicked. Each entity is compared against it with ==.
    val selectedState = remember { mutableStateOf<AddressEntity?>(null) }
    LazyColumn(
        modifier = modifier
            .selectableGroup(),
        contentPadding = PaddingValues(
            horizontal = 32.dp,
            vertical = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Rows are built by position, so onSelect receives an index into radioOptions and callers
        // must resolve it against the same list.
        this.items(radioOptions.size) { index ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (selectedState.value == radioOptions[index]),
                        onClick = {
                            selectedState.value = radioOptions[index]
                        },
                        role = Role.RadioButton
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label's own clickable handles taps on the text, so those taps report
                // onSelect rather than updating the row highlight.
                Text(
                    text = radioOptions[index].item.messageOrKey,
                    modifier = Modifier
                        .weight(9f, true)
                        .clickable { onSelect(index) },
                    color = SimplyTheme.currentColors.aquaFalse,
                    style = ComposeStyles.text16Regular
                )
                // The button mirrors the row highlight for its checked look, but its click only
                // forwards the index through onSelect.
                RadioButton(
                    selected = (selectedState.value == radioOptions[index]),
                    onClick = { onSelect(index) },
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f, true),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = SimplyTheme.currentColors.err300,
                        unselectedColor = SimplyTheme.currentColors.black200_40,
                        disabledSelectedColor = SimplyTheme.currentColors.red500,
                        disabledUnselectedColor = SimplyTheme.currentColors.red500
                    )
                )
            }

        }
    }
}

@Composable
fun AddressSelectedScreen(
    modifier: Modifier,
    viewModel: AddressEditViewModel,
    navHostController: NavHostController
) {
    // The state is read again on each recomposition. Any state type not matched below falls to the
    // else branch and draws nothing.
    when (val state = viewModel.state.collectAsState().value) {

        is BaseComposeState.Empty -> {
            // With an empty list no rows exist, so this onSelect callback cannot be triggered.
            AddressPopulatedScreen(
                modifier = modifier,
                radioOptions = listOf(),
                onSelect = {
                    navHostController.navigateUp()
                })
        }

        is BaseComposeState.Loading -> {
            ProgressBar()
        }

        is BaseComposeState.Error -> {
            ErrorSnackbar(
                message = state.message
            )
        }

        is SelectAddressState.PopulateData<*> -> {
            // Both flows are collected only while in PopulateData. The lambda below reads
            // filteredList at click time to turn the clicked index into an entity from the list
            // currently shown.
            val filteredList = viewModel.filteredList.collectAsState()
            // searchQuery is assigned through .value further down, so it is a mutable flow;
            // asStateFlow gives a read-only view of it for collection.
            val searchQuery = viewModel.searchQuery.asStateFlow().collectAsState()

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The field shows searchQuery's current value, and each edit goes to onSearch,
                // which produces a new filteredList and recomposes the rows.
                SearchWidget(
                    text = searchQuery.value,
                    onValueChange = viewModel::onSearch
                )
                // The selection is recorded first, together with the enum carried by this
                // PopulateData state. The query is then reset to an empty string, and only after
                // that is the screen popped.
                AddressPopulatedScreen(
                    radioOptions = filteredList.value,
                    onSelect = {
                        viewModel.onAddressSelected(
                            addressEntity = filteredList.value[it],
                            enumType = state.enum
                        )
                        viewModel.searchQuery.value = ""
                        navHostController.navigateUp()
                    })
            }
        }

        else -> {}
    }
}

/**
 * Controlled search field: it displays only the text passed in, so with the default no-op
 * onValueChange, typing leaves the shown text unchanged. It is single-line with 12 dp rounded
 * corners, and uses shared placeholder and leading-icon content.
 */
@Composable
fun SearchWidget(
    modifier: Modifier = Modifier,
    text: String = "",
    onValueChange: (String) -> Unit = {}
) {
    // The border uses primary100 in both focused and unfocused states, the same colour as the
    // background.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = SimplyTheme.currentColors.aquaFalse,
        focusedBorderColor = SimplyTheme.currentColors.primary100,
        focusedLabelColor = SimplyTheme.currentColors.black,
        unfocusedBorderColor = SimplyTheme.currentColors.primary100,
        backgroundColor = SimplyTheme.currentColors.primary100,
        cursorColor = SimplyTheme.currentColors.grey100,
        placeholderColor = SimplyTheme.currentColors.grey100,
        leadingIconColor = SimplyTheme.currentColors.blackOpacity0
    )
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        placeholder = addressSelectTitleContent,
        leadingIcon = searchIconContent,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = colors,
    )
}

/**
 * Static preview of the populated layout with three sample entities and a fixed query of "Almaty".
 * Every callback is left at its no-op default, so clicking the label or button does nothing.
 */
@Preview("AddressSelectedScreenPrev")
@Composable
fun AddressSelectedScreenPrev() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SearchWidget(
            text = "Almaty"
        )
        AddressPopulatedScreen(
            modifier = Modifier,
            radioOptions = listOf(
                AddressEntity(
                    LocalizedMessage(key = "null", message = "Almaty")
                ),
                AddressEntity(
                    LocalizedMessage(key = "null", message = "Astana")
                ),
                AddressEntity(
                    LocalizedMessage(key = "null", message = "Shymkent")
                )
            )
        )
    }
}
