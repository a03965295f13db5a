/*
 * Renders the delivery-address block of the profile screen: a heading, a bordered card of
 * read-only fields, and a button that asks NavigationViewModel to go to the "address_edit" route.
 * CurrentAddress picks the button label and handles navigation, while CurrentAddressCard draws one
 * field per map entry and uses the key's string resource as the hint. The showValues flag drives
 * both parts, and buildAddressMap supplies the default map.
 */
package kz.dorvovik.address.presentation.compose.screen.profile

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.dorvovik.address.R
import kz.dorvovik.address.presentation.compose.widget.AddressEnum
import kz.dorvovik.address.presentation.compose.widget.AmlField
import kz.dorvovik.address.presentation.viewmodels.NavigationViewModel
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.baseCommon.commoncompose.views.YellowRoundedButton
import org.koin.androidx.compose.koinViewModel

/**
 * The default map is built during composition, because LocalContext.current is only readable
 * inside a composable.
 */
@Composable
fun CurrentAddress(
    addressMap: Map<AddressEnum, String> = buildAddressMap(LocalContext.current),
    showValues: Boolean,
) {
    // The view model is resolved from Koin, so a NavigationViewModel definition must be registered
    // there.
    val navViewModel = koinViewModel<NavigationViewModel>()

    // When showValues is false the fields show their values, so the button reads change_adress;
    // when it is true the fields are blank and the button reads write_down_req.
    val firstStr = if (!showValues) stringResource(id = R.string.change_adress) else stringResource(
        id = R.string.write_down_req
    )

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.delivery_address),
            style = ComposeStyles.text16Medium(),
            color = SimplyTheme.currentColors.textPrimary
        )

        CurrentAddressCard(
            addressMap = addressMap,
            showValues = showValues
        )
        // Kotlin's uppercase() ignores the device locale, so the label is capitalised the same way
        // everywhere.
        YellowRoundedButton(
            buttonText = firstStr.uppercase()
        ) {
            navViewModel.navigateTo("address_edit")
        }
    }
}

@Composable
fun CurrentAddressCard(
    addressMap: Map<AddressEnum, String>,
    showValues: Boolean
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(
            width = 1.dp,
            color = SimplyTheme.currentColors.border
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fields follow the map's iteration order, and mapOf keeps insertion order, so
            // buildAddressMap yields Country, City, Region, Street, PostIndex.
            addressMap.forEach { value ->
                AmlField(
                    text = value.value.takeIf { !showValues } ?: "",
                    hint = stringResource(value.key.text),
                    showIcon = false,
                    readOnly = true
                )
            }
        }
    }
}

@Suppress("unused")
@Composable
@Preview
fun EmptyStateScreenPreview() {
    // With showValues true, this renders blank fields under their hints and the write_down_req
    // button.
    CurrentAddress(
        addressMap = buildAddressMap(LocalContext.current),
        showValues = true
    )
}

@Suppress("unused")
@Preview
@Composable
fun FullFilledStateScreenPreview() {
    // showValues is true here too, so the sample values are passed in but the card shows only the
    // hints.
    CurrentAddress(
        addressMap = mapOf(
            AddressEnum.Country to "Казахстан",
            AddressEnum.City to "Алматы",
            AddressEnum.Region to "Алматинская область",
            AddressEnum.Street to "ул. Абая 123",
            AddressEnum.PostIndex to "050000",
        ),
        showValues = true
    )
}

/**
 * Each value is its key's own resource text, so with showValues false every field shows the same
 * string as its hint.
 */
fun buildAddressMap(context: Context) = mapOf(
    AddressEnum.Country to context.getString(AddressEnum.Country.text),
    AddressEnum.City to context.getString(AddressEnum.City.text),
    AddressEnum.Region to context.getString(AddressEnum.Region.text),
    AddressEnum.Street to context.getString(AddressEnum.Street.text),
    AddressEnum.PostIndex to context.getString(AddressEnum.PostIndex.text),
)
