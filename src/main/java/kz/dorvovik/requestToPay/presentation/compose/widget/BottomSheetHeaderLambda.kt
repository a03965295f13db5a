package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

/**
 * Replays BottomSheetHeader with the captured arguments. It ignores changed and passes the stored
 * flags with the low bit set.
 */
internal class BottomSheetHeaderLambda(val entity: PayeeHistoryEntity, val coroutineScope: CoroutineScope, val sheetState: ModalBottomSheetState, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = BottomSheetHeader(entity, coroutineScope, sheetState, composer, updateChangedFlags(changedFlags or 1))
}
