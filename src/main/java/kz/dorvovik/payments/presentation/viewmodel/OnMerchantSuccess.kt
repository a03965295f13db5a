/*
 * Publishes the given success state as the current view state, writing it inside runOnUi.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun PaymentsViewModel.onMerchantSuccess(success: PaymentsVS.GetMerchantSuccess) =
    runOnUi {
        state.value = success
    }
