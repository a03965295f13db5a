/*
 * Provides a full-width rounded Material button and its preview. Colors come from
 * SimplyTheme.currentColors, not from callers, so the theme decides how both states look. Callers
 * supply only the label, the enabled flag and the click handler.
 */
package kz.dorvovik.baseCommon.commoncompose.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.R
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme

/**
 * The caller's modifier comes first in the chain, so the fixed full width, 48 dp height and 12 dp
 * rounded clip are always added after it.
 */
@Composable
fun YellowRoundedButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When enabled is false, Button uses the two disabled theme colors and does not call onClick.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(12.dp)),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = SimplyTheme.currentColors.backgroundColor,
            contentColor = SimplyTheme.currentColors.contentColor,
            disabledBackgroundColor = SimplyTheme.currentColors.disabledBackgroundColor,
            disabledContentColor = SimplyTheme.currentColors.disabledContentColor

        ),
        content = { Text(text = buttonText) },
    )
}

@Preview("yellowRoundedButton", showBackground = true)
@Composable
fun YellowRoundedButtonPreview() {
    // Renders the enabled default state with the common_next string and a no-op click.
    YellowRoundedButton(
        modifier = Modifier,
        buttonText = stringResource(id = R.string.common_next),
        onClick = {}
    )
}
