package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

class ParticipantsListItemContent(val list: List<Payer>, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<Any?>, val coroutineScope: CoroutineScope, val changedFlags: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // If the scope bits (14 = 0b1110) are unset, they are filled from composer.I(scope) as 4
        // or 2.
        if ((changed and 14) == 0) {
            dirty = changed or (if (composer.I(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // Index bits use mask 112 = 0b1110000 and become 32 or 16 from composer.i(index).
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // Skips the row only when the masked bits equal 146 = 2 + 16 + 128 and composer.s() is
        // true.
        if ((dirty and 731) == 146 && composer.s()) {
            composer.x()
            return
        }

        // ParticipantItem
        val payer = list[index]
        val snackbarHostState = snackbarHostState
        val payeeState = payeeState
        val coroutineScope = coroutineScope
        val changedFlags = changedFlags
        // Flags come from the stored changedFlags masks 112 and 896 plus 0x1008, not from this
        // call's dirty value.
        ParticipantItem(
            payer,
            snackbarHostState,
            payeeState,
            coroutineScope,
            composer,
            0x1008 or (changedFlags and 112) or (changedFlags and 896)
        )
    }
}
