/*
 * Keeps an entity, coroutine scope and sheet state and passes them to BottomSheetHeader from a
 * @Composable invoke, so it must be called during composition.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal class BottomSheetHeaderLambda(val entity: PayeeHistoryEntity, val coroutineScope: CoroutineScope, val sheetState: ModalBottomSheetState, val changedFlags: Int) {
    @Composable
    operator fun invoke() = BottomSheetHeader(entity, coroutineScope, sheetState)
}
