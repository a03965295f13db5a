/*
 * Keeps a modifier and a payer together and passes both unchanged to UserNameAndNumber on each
 * invoke, so that call can be repeated with the same inputs.
 */
package kz.dorvovik.requestToPay.presentation.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.dorvovik.requestToPay.data.api.network.dto.response.history.Payer

// Re-runs UserNameAndNumber when its scope recomposes.
internal class UserNameAndNumberLambda2(val modifier: Modifier, val payer: Payer) {
    @Composable
    operator fun invoke() {
        UserNameAndNumber(modifier, payer)
    }

}
