/*
 * Publishes a BaseViewState.Error carrying the exception's message, which may be null.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.platform.BaseViewState

internal fun ReferralViewModel.setInviterInfoError(error: Exception) {
    state.value = BaseViewState.Error(error.message)
}
