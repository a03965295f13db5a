/*
 * Publishes a loaded bank list into thirdPartyBanks as RequestGetThirtyPartBanksSuccess, which
 * replaces whatever state was there before, including an earlier error.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS

class BanksLoadedHandler(
    private val viewModel: TopupViewModel,
) {

    suspend operator fun invoke(banks: List<ThirdPartyBankItemEntity>) {
        runOnUi {
            viewModel.thirdPartyBanks.value = TopupVS.RequestGetThirtyPartBanksSuccess(banks)
        }
    }
}
