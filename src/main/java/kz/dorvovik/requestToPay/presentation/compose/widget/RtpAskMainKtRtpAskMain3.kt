/*
 * Wraps RtpAskMain in a lambda that ignores its Composer and Int arguments; the entity, state and
 * callback are captured when the wrapper is built.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal fun RtpAskMainKtRtpAskMain3(
    entity: PayeeHistoryEntity,
    state: MutableState<PayeeHistoryEntity?>,
    callback: () -> Unit
): @Composable (Composer, Int) -> Unit = { _, _ ->
    RtpAskMain(entity, state, callback)
}
