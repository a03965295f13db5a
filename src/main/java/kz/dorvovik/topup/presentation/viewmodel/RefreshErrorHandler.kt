/*
 * Turns a refresh failure into a BaseViewState.Error holding the exception's message, set inside
 * runOnUi.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun TopupViewModel.handleRefreshError(exception: Exception) {
    runOnUi {
        state.value = BaseViewState.Error(exception.message)
    }
}
