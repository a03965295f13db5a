/*
 * Shows two AmlFieldCard samples for the IDE preview, stacked 8 dp apart and centred vertically on
 * a red500 background.
 */
package kz.dorvovik.address.presentation.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Preview(showBackground = true)
@Composable
fun AddressFieldCardPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SimplyTheme.currentColors.red500),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "AddressFieldCard")
        // Here isError = true only turns on the icon flag. The red border and the error line
        // follow the card's own errorState, which starts false.
        AmlFieldCard(
            modifier = Modifier,
            text = "ул. Садовая, 12, кв 5",
            label = "Улица, номер дома, номер квартиры",
            isEnabled = true,
            isError = true,
            isReadOnly = false
        )
        // A null label with isReadOnly = true covers the case of a read-only field with no hint
        // and the icon flag off.
        AmlFieldCard(
            modifier = Modifier,
            text = "ул. Садовая, 12, кв 5",
            label = null,
            isEnabled = true,
            isError = false,
            isReadOnly = true
        )
    }
}
