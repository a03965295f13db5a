/*
 * Reports a failed requirements load as an error view state holding the exception message.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun ReferralViewModel.handleRequirementsError(error: Exception) {
    runOnUi { state.value = BaseViewState.Error(error.message) }
}
