/*
 * Adds one lazy-list item per payer of the entity to a LazyListScope, or adds nothing when the
 * entity is null. Each item's content type comes from ParticipantsListContentType, and its row is
 * drawn by ParticipantsListItemContent with the shared snackbar, payee state and scope.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal class ParticipantsListBuilder(val entity: PayeeHistoryEntity?, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<String>, val coroutineScope: CoroutineScope, val changedFlags: Int) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        entity?.let { entity ->
            val list = entity.payers
            // A null key makes the lazy list key each item by its position, and the count is the
            // list size, so every index stays in range.
            scope.items(
                list.size,
                null,
                ParticipantsListContentType(list)
            ) { index ->
                ParticipantsListItemContent(list, snackbarHostState, payeeState, coroutineScope, changedFlags)(this, index)
            }
        }
    }
}
