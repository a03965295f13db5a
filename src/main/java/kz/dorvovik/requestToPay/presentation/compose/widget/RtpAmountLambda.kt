/*
 * Renders RtpAmount for the stored entity from a @Composable invoke.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal class RtpAmountLambda(val entity: PayeeHistoryEntity, val changedFlags: Int) {
    @Composable
    operator fun invoke() = RtpAmount(entity)
}
