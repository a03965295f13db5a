/*
 * Draws a full-width Material button whose label uses the theme's button typography and whose
 * background defaults to the theme's button colour.
 */
package kz.dorvovik.baseCommon.commoncompose.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

@Composable
fun SimplyButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = SimplyTheme.currentColors.buttonBackground,
    onClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so callers cannot opt out of it through
    // the modifier argument.
    Button(
        modifier = modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        onClick = { onClick() }
    ) {
        Text(
            text = text,
            style = SimplyTheme.currentTypography.button
        )
    }
}
