package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

/**
 * Holds the arguments of one BottomSheetContent call. The changed argument is ignored; it replays
 * with the stored flags, low bit forced on.
 */
internal class BottomSheetContentLambda(val entity: PayeeHistoryEntity, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<Any?>, val coroutineScope: CoroutineScope, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = BottomSheetContent(entity, snackbarHostState, payeeState, coroutineScope, composer, updateChangedFlags(changedFlags or 1))
}
