package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BottomSheetHeaderHideAction(val sheetState: ModalBottomSheetState, val coroutineScope: CoroutineScope) : Function0<Unit> {
    override fun invoke() {
        // Runs sheetState.hide() in a new coroutine, so invoke returns without waiting.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
