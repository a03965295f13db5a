/*
 * Logs an exception and posts its message, which may be null, as an error view state from the UI
 * context.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import timber.log.Timber

suspend fun VirtualCardViewModel.onVirtualCardError(ex: Exception) {
    val message = ex.message
    Timber.e(ex)
    runOnUi {
        viewState.postValue(BaseViewState.Error(message))
    }
}
