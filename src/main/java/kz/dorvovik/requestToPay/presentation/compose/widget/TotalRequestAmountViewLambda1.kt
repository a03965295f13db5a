/*
 * Holds an entity and draws TotalRequestAmountView with it whenever invoke is called, so the call
 * can be repeated without passing its argument again.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

// Re-runs TotalRequestAmountView when its scope recomposes.
internal class TotalRequestAmountViewLambda1(val entity: PayeeHistoryEntity?) {
    @Composable
    operator fun invoke() {
        TotalRequestAmountView(entity)
    }

}
