/*
 * Publishes a failed bank load as BaseViewState.Error, carrying the exception message, into
 * thirdPartyBanks via runOnUi.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

class BanksErrorHandler(
    private val viewModel: TopupViewModel,
) {

    suspend operator fun invoke(e: Exception) {
        runOnUi {
            viewModel.thirdPartyBanks.value = BaseViewState.Error(e.message)
        }
    }
}
