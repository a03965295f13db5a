/*
 * Reports an inviter-requirements failure as an error view state, set through runOnUi.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun ReferralViewModel.handleInviterRequirementsError(e: Exception) =
    runOnUi { state.value = BaseViewState.Error(e.message) }
