/*
 * Click handler for a payer row. Only when the payer's status is the error status does it write
 * the payer's error message into payeeState and then launch a short snackbar.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer
import kz.dorvovik.requestToPay.domain.entity.enums.TransactionStatus

internal class RequestAmountAndStatusAction(val payer: Payer, val payeeState: MutableState<Any?>, val coroutineScope: CoroutineScope, val snackbarHostState: SnackbarHostState) : Function0<Unit> {
    override fun invoke() {
        // Only a payer whose status equals TransactionStatus.ERROR.status reacts. Other clicks do
        // nothing.
        if (payer.transactionStatus == TransactionStatus.ERROR.status) {
            // A missing error details object or message becomes an empty string, so payeeState
            // gets a String on this path.
            val message = payer.payerErrorDetails?.message.orEmpty()
            payeeState.value = message

            // showSnackbar suspends until the snackbar closes, so it runs in a launched coroutine
            // and invoke returns at once; payeeState is already set when the coroutine starts.
            coroutineScope.launch { snackbarHostState.showSnackbar("Custom Snackbar", null, SnackbarDuration.Short) }
        }
    }
}
