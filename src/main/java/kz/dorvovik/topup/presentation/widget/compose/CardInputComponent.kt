/*
 * Renders a captioned, single-line input whose text is owned by the caller. The field reads its
 * value from a StateFlow and reports each edit through a callback, without storing the edit
 * itself. A width resource of -1 means no fixed width. That same value decides whether the
 * caller's mask or the full four-group mask is passed to MaskVisualTransformation, which changes
 * only how the text is drawn, not the stored value.
 */
package kz.dorvovik.topup.presentation.widget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.flow.StateFlow
import kz.dorvovik.baseCommon.commoncompose.styles.ComposeStyles
import kz.dorvovik.topup.R

/**
 * The title and the placeholder both come from string resources, and keyboardType defaults to
 * numeric entry. Any widthResId other than -1 must be a valid dimension resource.
 */
@Composable
fun CardInputComponent(
    titleResId: Int,
    labelResId: Int,
    inputValue: StateFlow<String>,
    keyboardType: KeyboardType = KeyboardType.Number,
    onValueChange: (String) -> Unit,
    widthResId: Int = -1,
    mask: String = "#### #### #### ####"
) {
    Column() {
        Text(
            text = stringResource(id = titleResId),
            color = colorResource(id = R.color.ashy),
            style = ComposeStyles.text12Regular
        )
        // collectAsState recomposes on each emission, so the field always shows the flow's latest
        // value. Unless onValueChange pushes the new text back into that flow, typed characters
        // never appear.
        val value: String by inputValue.collectAsState()
        // Padding comes before width in the modifier chain, so a fixed width sizes the field
        // itself and the padding is added around it. The focused indicator uses the background
        // color, so the underline shows only while the field is unfocused.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.corner),
                    top = dimensionResource(id = R.dimen.corner),
                    end = dimensionResource(id = R.dimen.corner),
                    bottom = dimensionResource(id = R.dimen.height_small)
                )
                .then(
                    if (widthResId != -1) Modifier
                        .width(
                            dimensionResource(id = widthResId)
                        )
                    else Modifier
                ),
            textStyle = ComposeStyles.text16Regular,
            placeholder = {
                if (widthResId != -1) Text(text = stringResource(id = labelResId), style = ComposeStyles.text16Regular)
                else Text(text = stringResource(id = labelResId), style = ComposeStyles.text16Regular)
            },
            visualTransformation = MaskVisualTransformation(
                // without a fixed width the field always uses the full card number mask
                if (widthResId != -1)
                    mask
                else
                    "#### #### #### ####"
            ),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                cursorColor = colorResource(id = R.color.card_input_cursor),
                backgroundColor = colorResource(id = R.color.card_input_background),
                textColor = colorResource(id = R.color.referral_qna_question_text),
                unfocusedIndicatorColor = colorResource(id = R.color.input_hint_text),
                focusedIndicatorColor = colorResource(id = R.color.card_input_background)
            )
        )
    }
}
