/*
 * Binds a modifier, a payer, the snackbar host, the payee state and the scope, and renders
 * RequestAmountAndStatus with them when the @Composable invoke runs inside a composition.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

internal class RequestAmountAndStatusLambda(val modifier: Modifier, val payer: Payer, val snackbarHostState: SnackbarHostState, val payeeState: MutableState<String>, val coroutineScope: CoroutineScope, val changedFlags: Int) {
    @Composable
    operator fun invoke() = RequestAmountAndStatus(modifier, payer, snackbarHostState, payeeState, coroutineScope)
}
