/*
 * A themed text field that cleans, shortens and checks what the user types, then reports the text
 * and its validity to the caller. Each edit goes through the TextField callback: control
 * characters are removed, the text is cut to 40 characters, and it is matched against a pattern
 * chosen by the keyboard type. The result goes into errorState, where true means invalid, and is
 * passed on as Pair(text, isError). The caller can pass in errorState and focusState to observe
 * them; focusState also sets the label size. With showIcon set, a check-mark icon appears and
 * clicks on the field reach onClick.
 */
package kz.dorvovik.address.presentation.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import kz.dorvovik.address.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Composable
fun AmlField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String?,
    enabled: Boolean = true,
    readOnly: Boolean = true,
    showIcon: Boolean = false,
    errorState: MutableState<Boolean> = remember { mutableStateOf(false) },
    focusState: MutableState<Boolean> = remember { mutableStateOf(false) },
    fieldType: KeyboardType = KeyboardType.Text,
    onValueChange: (value: Pair<String, Boolean>) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Hard cap on the stored text length; longer input is truncated rather than rejected.
    val maxLength = 40

    // Each character is tested on its own, so anything in the \x00–\x1F control range, such as a
    // newline or tab, is dropped from the input.
    val filterRegex = "[^\\x00-\\x1F]".toRegex()
    val isTextValid =
        when (fieldType) {
            // Expects word characters, hyphens or dots before the @, then one or more labels each
            // ending in a dot, then a 2–4 character ending; every other keyboard type only needs 3
            // to 40 characters of any kind.
            KeyboardType.Email -> "^[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}$".toRegex()
            else -> "^[\\S\\s]{3,40}$".toRegex()
        }

    // Seeded from text; in an editable field later changes to the text argument do not replace
    // what the user has typed, while a read-only field follows the text argument.
    val value = remember(readOnly, if (readOnly) text else null) { mutableStateOf(text) }

    // Uses the theme's selection colour for both the drag handles and the highlight behind
    // selected text.
    val customTextSelectionColors =
        TextSelectionColors(
            handleColor = SimplyTheme.currentColors.selectionColor,
            backgroundColor = SimplyTheme.currentColors.selectionColor,
        )

    // Only the TextField inside this block sees these selection colours.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        TextField(
            value = value.value,
            onValueChange = {
                val newValue = it.filter { char -> filterRegex.containsMatchIn(char.toString()) }
                value.value = newValue
                if (value.value.length > maxLength) {
                    // For example, pasting 45 characters keeps the first 40. Validation below runs
                    // on the shortened text, so "ab" is flagged as an error while "abc" passes.
                    value.value = newValue.substring(0, maxLength)
                }

                errorState.value = !isTextValid.containsMatchIn(value.value)

                onValueChange.invoke(Pair(value.value, errorState.value))
            },
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // Clicks on the field reach onClick only when the check-mark icon is shown.
                    if (showIcon) {
                        onClick.invoke()
                    }
                }
                .onFocusChanged { focusState.value = it.isFocused },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = SimplyTheme.currentTypography.body,
            label = {
                hint?.let {
                    // A null or blank hint produces no label at all.
                    if (it.isNotBlank()) {
                        Text(
                            text = it,
                            color = SimplyTheme.currentColors.hintColor,
                            style = if (focusState.value || value.value.isNotEmpty()) {
                                // The label shrinks to caption size once the field has focus or
                                // any text, and uses body size otherwise.
                                SimplyTheme.currentTypography.caption
                            } else SimplyTheme.currentTypography.body,
                        )
                    }
                }
            },
            trailingIcon = {
                if (showIcon) {
                    // This icon only shows that the field is a selector; it has no click handler
                    // of its own.
                    Icon(
                        painter = painterResource(id = R.drawable.icon_check_mark),
                        contentDescription = "Selector",
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = fieldType),
            maxLines = 2,
            colors =
                TextFieldDefaults.textFieldColors(
                    textColor = SimplyTheme.currentColors.textColor,
                    disabledTextColor = SimplyTheme.currentColors.textColor,
                    backgroundColor = SimplyTheme.currentColors.background,
                    cursorColor = SimplyTheme.currentColors.cursorColor,
                    errorCursorColor = SimplyTheme.currentColors.accentColor,
                    focusedIndicatorColor = SimplyTheme.currentColors.accentColor,
                    unfocusedIndicatorColor = SimplyTheme.currentColors.indicatorColor,
                ),
        )
    }
}
