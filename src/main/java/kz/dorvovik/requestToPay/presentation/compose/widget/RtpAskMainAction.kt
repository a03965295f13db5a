/*
 * Click handler that stores the entity in payeeState before it calls onClick, so onClick can
 * already read the selected entity.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.MutableState
import kz.dorvovik.requestToPay.domain.entity.PayeeHistoryEntity

internal class RtpAskMainAction(val payeeState: MutableState<PayeeHistoryEntity?>, val entity: PayeeHistoryEntity, val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        payeeState.value = entity
        onClick()
    }
}
