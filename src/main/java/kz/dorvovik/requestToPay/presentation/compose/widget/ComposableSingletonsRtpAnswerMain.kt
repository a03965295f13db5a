/*
 * Holds two row-scoped button labels, one for accept and one for decline, as stable lambdas that
 * can be passed as button content. Each reads its short string resource, upper-cases it, and draws
 * it with the theme's button text color and typography.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.requestToPay.R

@Stable
object ComposableSingletonsRtpAnswerMain {
  val `lambda-1`: @Composable() RowScope.() -> Unit = @Composable {
    // Padding of 0 dp horizontally and 4 dp vertically adds height only. uppercase() follows
    // invariant-locale rules, not the device locale.
    Text(
        text = stringResource(id = R.string.rtp_button_accept_short).uppercase(),
        modifier = Modifier.padding(0.dp, 4.dp),
        color = SimplyTheme.currentColors.buttonText,
        style = SimplyTheme.currentTypography.button
    )
  }

  val `lambda-2`: @Composable() RowScope.() -> Unit = @Composable {
    Text(
        text = stringResource(id = R.string.rtp_button_decline_short).uppercase(),
        modifier = Modifier.padding(0.dp, 4.dp),
        color = SimplyTheme.currentColors.buttonText,
        style = SimplyTheme.currentTypography.button
    )
  }
}
