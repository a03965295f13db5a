/*
 * Shows AmlField in four setups, stacked with 8 dp spacing on the theme background. The samples
 * cover a read-only filled field, an empty editable field with a hint, a filled field without a
 * label, and an email field. Each call sets only the arguments that differ, so errorState and
 * focusState are remembered separately inside each field.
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Composable
fun AmlFieldPreview() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(SimplyTheme.currentColors.background),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "AddressField")

        // Because the field is read-only, its text follows the text argument and the user cannot
        // type into it.
        AmlField(
            text =
                "ул. Примерная, 1, кв 1",
            hint = "Улица, номер дома, номер квартиры",
            readOnly = true,
        )
        // An empty field shows the hint at body size until it gets focus or text.
        AmlField(
            text = "",
            hint = "Улица, номер дома, номер квартиры",
            readOnly = false,
        )
        // A null hint means the label area stays empty.
        AmlField(
            text =
                "ул. Примерная, 1, кв 1",
            hint = null,
            readOnly = false,
        )
        // The sample text has no @, but errorState stays false until the first edit, because
        // validation runs only on edits.
        AmlField(
            text =
                "ул. Примерная, 1, кв 1",
            hint = "Email",
            readOnly = false,
            fieldType = KeyboardType.Email,
        )
    }
}
