/*
 * Holds the entity, snackbar host, payee state and coroutine scope, and passes them to
 * BottomSheetContent when invoke is called. Because invoke is @Composable, it can only run inside
 * a composition.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal class BottomSheetContentLambda(val entity: PayeeHistoryEntity, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<String>, val coroutineScope: CoroutineScope, val changedFlags: Int) {
    @Composable
    operator fun invoke() = BottomSheetContent(entity, snackbarHostState, payeeState, coroutineScope)
}
