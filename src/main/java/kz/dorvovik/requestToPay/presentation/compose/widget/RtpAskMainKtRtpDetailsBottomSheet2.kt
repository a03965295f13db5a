/*
 * Captures an entity, snackbar host, string state, coroutine scope and bottom sheet state, and
 * returns a lambda that ignores its Composer and Int arguments and passes all five, in the same
 * order, to RtpDetailsBottomSheet.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal fun RtpAskMainKtRtpDetailsBottomSheet2(
    entity: PayeeHistoryEntity,
    snackbarHostState: SnackbarHostState,
    state: MutableState<String>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
): @Composable (Composer, Int) -> Unit = { _, _ ->
    RtpDetailsBottomSheet(entity, snackbarHostState, state, scope, sheetState)
}
