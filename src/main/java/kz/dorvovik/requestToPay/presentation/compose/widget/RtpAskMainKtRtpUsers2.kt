/*
 * Returns a lambda that ignores its Composer and Int arguments and draws RtpUsers for the captured
 * entity.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal fun RtpAskMainKtRtpUsers2(entity: PayeeHistoryEntity): @Composable (Composer, Int) -> Unit = { composer, _ ->
    RtpUsers(entity)
}
