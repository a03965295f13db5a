/*
 * Draws a 36 dp UserIcon for the payer at the given index, using that payer's full name, or the
 * fixed text Sample U. when the name is null.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kz.dorvovik.baseCommon.commoncompose.views.UserIcon
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

internal fun RtpAskMainKtRtpUsers1InvokeInlinedItemsDefault4(items: List<Payer>): @Composable LazyItemScope.(Int) -> Unit = { p2 ->
    val name = items[p2].fullName ?: "Sample U."
    UserIcon(size = 36.dp, fullName = name)
}
