/*
 * Supplies the third-party bank list flow by calling execute(Unit) on the view model's
 * thirtyPartyBank; the caller collects it.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity

class BanksFlowProvider(
    private val viewModel: TopupViewModel,
) {
    suspend operator fun invoke(): Flow<List<ThirdPartyBankItemEntity>> =
        viewModel.thirtyPartyBank.execute(Unit)
}
