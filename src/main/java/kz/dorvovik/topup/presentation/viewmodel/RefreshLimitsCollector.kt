/*
 * Posts the loaded limits, wrapped in LimitsLoaded, to detachState rather than state, from inside
 * a runOnUi block.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS
import kz.dorvovik.topup.domain.entity.GetLimitsEntity

suspend fun refreshLimitsCollector(
    viewModel: TopupViewModel,
    limits: GetLimitsEntity,
) {
    runOnUi { viewModel.detachState.postValue(TopupVS.LimitsLoaded(limits)) }
}
