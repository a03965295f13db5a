/*
 * Returns a lambda that ignores its Composer and Int arguments and draws RtpUsersAndAmount with
 * the captured modifier and entity, in that order.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal fun RtpAskMainKtRtpUsersAndAmount2(modifier: Modifier, entity: PayeeHistoryEntity): @Composable (Composer, Int) -> Unit = { composer, _ ->
    RtpUsersAndAmount(modifier, entity)
}
