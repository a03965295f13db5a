/*
 * Turns a Q&A load failure into an error view state; the exception message may be null.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

internal suspend fun ReferralViewModel.handleQnaError(e: Exception) =
    runOnUi { state.value = BaseViewState.Error(e.message) }
