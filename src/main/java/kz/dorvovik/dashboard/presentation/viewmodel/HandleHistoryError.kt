/*
 * On a history failure, clears the shown items and sets an Error view state carrying the exception
 * message.
 */
package kz.dorvovik.dashboard.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun DashboardViewModel.handleHistoryError(exception: Exception) {
    runOnUi {
        itemLiveData.value = emptyList<Any>()
        viewStateLiveData.value = BaseViewState.Error(errorMessage = exception.message)
    }
}
