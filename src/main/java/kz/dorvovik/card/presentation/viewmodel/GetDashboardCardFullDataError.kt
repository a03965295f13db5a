/*
 * Inside runOnUi, publishes the generic BaseViewState error with the exception's message, which
 * may be null, when a full-data load fails.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

suspend fun VirtualCardViewModel.getDashboardCardFullDataError(
    e: Exception
) = runOnUi {
    viewState.value = BaseViewState.Error(e.message)
}
