/*
 * Draws one participants-list row. invoke gets the row index from the lazy list, reads the payer
 * at that position and renders ParticipantItem with the shared snackbar host, payee state and
 * coroutine scope.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

class ParticipantsListItemContent(val list: List<Payer>, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<String>, val coroutineScope: CoroutineScope, val changedFlags: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // ParticipantItem
        val payer = list[index]
        // The index comes from items(list.size, ...), so it stays within list.
        ParticipantItem(
            payer,
            snackbarHostState,
            payeeState,
            coroutineScope
        )
    }
}
