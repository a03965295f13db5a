/*
 * Returns a lambda that ignores its Composer and Int arguments and draws RtpProgressBar for the
 * captured entity with the captured modifier.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal fun RtpAskMainKtRtpProgressBar2(entity: PayeeHistoryEntity, modifier: Modifier): @Composable (Composer, Int) -> Unit = { composer, _ ->
    RtpProgressBar(entity, modifier)
}
