/*
 * Shows a checkbox beside a label, both tied to one MutableState<Boolean> that the caller creates
 * and owns. Tapping the box sets the state directly, and tapping elsewhere on the row flips it, so
 * every reader of that state recomposes together. Colours and text style come from SimplyTheme. A
 * preview places one unchecked instance in a full-size column with the theme background.
 */
package kz.dorvovik.address.presentation.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.dorvovik.address.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Composable
fun CheckBoxText(modifier: Modifier = Modifier, isChecked: MutableState<Boolean>, text: String) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable { isChecked.value = !isChecked.value },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isChecked.value, onCheckedChange = {
                isChecked.value = it
            },
            Modifier.size(20.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = SimplyTheme.currentColors.controlChecked,
                uncheckedColor = SimplyTheme.currentColors.controlUnchecked,
                checkmarkColor = SimplyTheme.currentColors.textPrimary
            )
        )
        // Adds an 8 dp gap between box and label.
        Spacer(Modifier.width(8.dp))
        Text(text= text, color = SimplyTheme.currentColors.textPrimary, style = SimplyTheme.currentTypography.body)
    }
}

@Preview
@Composable
fun CheckBoxTextPreview() {
    Column(
        Modifier
            .fillMaxSize()
            .background(SimplyTheme.currentColors.background)
    ) {
        CheckBoxText(
            isChecked = remember {
                mutableStateOf(false)
            },
            text = stringResource(id = R.string.text_preview)
        )
    }
}
