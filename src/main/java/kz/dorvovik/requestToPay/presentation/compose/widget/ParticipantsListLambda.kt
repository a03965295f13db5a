/*
 * Stores the entity, snackbar host, payee state and scope, and renders ParticipantsList with them
 * from a @Composable invoke, which can only run inside a composition.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal class ParticipantsListLambda(val entity: PayeeHistoryEntity, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<String>, val coroutineScope: CoroutineScope, val changedFlags: Int) {
    @Composable
    operator fun invoke() = ParticipantsList(entity, snackbarHostState, payeeState, coroutineScope)
}
