/*
 * Wraps an AmlField input in a rounded card. The card's border width and colour, and an error line
 * below it, follow focus and error flags that the card remembers itself. Both flags are created
 * here, and the same MutableState objects go to AmlField. Whatever AmlField writes to them is read
 * back here through .value, which redraws the border and message on recomposition. The text,
 * label, keyboard type and both callbacks pass straight through to AmlField.
 */
package kz.dorvovik.address.presentation.compose.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kz.dorvovik.address.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Composable
fun AmlFieldCard(
    modifier: Modifier = Modifier,
    text: String,
    label: String?,
    isEnabled: Boolean = true,
    isError: Boolean = true,
    isReadOnly: Boolean = false,
    type: KeyboardType = KeyboardType.Text,
    onChange: (Pair<String, Boolean>) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Both flags start false and survive recomposition through remember, so the first frame shows
    // a 1 dp aqua500 border and no message.
    val focusedState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }

    return Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val shape = RoundedCornerShape(12.dp)
        val borderStrong = 2
        val border = 1

        // For example, unfocused with no error gives 1 dp, while focus, error, or both give 2 dp.
        val borderSize = if (focusedState.value || errorState.value) borderStrong else border
        // The error is checked first, so while both states are true the border takes the error
        // colour.
        val errorLabelColor = when {
            errorState.value -> SimplyTheme.currentColors.red800
            focusedState.value -> SimplyTheme.currentColors.red200
            else -> SimplyTheme.currentColors.aqua500
        }

        Card(
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            border = BorderStroke(borderSize.dp, errorLabelColor),
            elevation = 0.dp
        ) {
            // The caller's modifier is applied to the Card and again to AmlField. isError reaches
            // AmlField only as showIcon and does not set errorState.
            AmlField(
                modifier = modifier,
                text = text,
                hint = label,
                enabled = isEnabled,
                showIcon = isError,
                readOnly = isReadOnly,
                focusState = focusedState,
                errorState = errorState,
                fieldType = type,
                onValueChange = onChange,
                onClick = onClick
            )
        }
        // The message depends only on errorState; focusedState changes just the border.
        if (errorState.value) {
            // Type 6 (KeyboardType.Email) selects the passport message; any other type, including
            // the default KeyboardType.Text, gets the generic one.
            val errorTextRes = when {
                type == KeyboardType.Email -> R.string.error_incorrect_passport
                else -> R.string.error_incorrect
            }
            // stringResource looks up the message on each composition, so it follows the current
            // configuration's locale.
            Text(
                text = stringResource(errorTextRes),
                color = SimplyTheme.currentColors.orange100,
                style = SimplyTheme.currentTypography.body2
            )
        }
    }
}
