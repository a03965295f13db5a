/*
 * Publishes an error view state carrying the exception's message, which may be null.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun PaymentsViewModel.onMerchantError(exception: Exception) {
    state.value = BaseViewState.Error(errorMessage = exception.message)
}
