/*
 * Holds an entity and draws StatusCountView with it each time invoke runs, so the call needs no
 * arguments.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

// Re-runs StatusCountView when its scope recomposes.
internal class StatusCountViewLambda2(val entity: PayeeHistoryEntity?) {
    @Composable
    operator fun invoke() {
        StatusCountView(entity)
    }

}
