package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

/**
 * Replays ParticipantsList with the captured arguments. It ignores changed and always passes the
 * stored flags with the low bit set.
 */
internal class ParticipantsListLambda(val entity: PayeeHistoryEntity, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<Any?>, val coroutineScope: CoroutineScope, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = ParticipantsList(entity, snackbarHostState, payeeState, coroutineScope, composer, updateChangedFlags(changedFlags or 1))
}
