/*
 * Shows text from the payer_format_string resource with the given count, indented 10 dp from the
 * start edge and colored and styled by the current SimplyTheme's payer-count settings.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.theme.SimplyTheme
import kz.dorvovik.requestToPay.R

@Composable
internal fun RtpAskMainKtRtpUsers1Item(paidCount: Int, lazyItemScope: LazyItemScope) {
    val paddingStart = 10
    val simplyColors = SimplyTheme.currentColors
    val simplyThemeTypography = SimplyTheme.currentTypography
    val modifier = Modifier.padding(start = paddingStart.dp)
    val resId = R.string.payer_format_string

    // stringResource inserts paidCount into the format; RtpUsers1 passes the number of payers not
    // shown as icons.
    Text(
        text = stringResource(resId, paidCount),
        modifier = modifier,
        color = simplyColors.payersCountText,
        style = simplyThemeTypography.payersCountStyle
    )
}
