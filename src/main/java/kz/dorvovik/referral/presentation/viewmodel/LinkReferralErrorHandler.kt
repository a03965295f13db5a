/*
 * Logs a failed referral link, writes the error message into the note of the first header item in
 * the view model's referral list, then posts that same list as an update state.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay
import timber.log.Timber

internal class LinkReferralErrorHandler(
    private val viewModel: ReferralViewModel
) {

    suspend fun invoke(error: Exception) {
        Timber.e(error)

        (viewModel.referralItems.find { it is ReferralDisplay.ReferralHeaderItem } as ReferralDisplay.ReferralHeaderItem).item?.note = error.message

        runOnUi {
            viewModel.state.postValue(ReferralVS.OnUpdateReferralList(viewModel.referralItems))
        }
    }
}
