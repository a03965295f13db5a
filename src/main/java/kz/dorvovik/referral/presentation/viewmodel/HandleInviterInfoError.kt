/*
 * Publishes an inviter-info load failure as an error state through runOnUi.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi

internal suspend fun ReferralViewModel.handleInviterInfoError(exception: Exception) =
    runOnUi {
        setInviterInfoError(exception)
    }
