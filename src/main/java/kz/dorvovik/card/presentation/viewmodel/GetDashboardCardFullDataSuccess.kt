/*
 * Inside runOnUi, builds the displayed card from the card's own data together with the loaded full
 * data, then publishes a full-data success state.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.domain.entity.DashboardCardFullDataEntity
import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

suspend fun VirtualCardViewModel.getDashboardCardFullDataSuccess(
    card: DashboardCard,
    data: DashboardCardFullDataEntity
) = runOnUi {
    // Unlike the block and unblock handlers, this one neither stores the card nor changes the
    // progress flag; a null build falls back to the pending state for a pending card, or to a
    // generic error with no message.
    buildCard(card.data, data)
        ?.let { viewState.value = VirtualCardVS.VirtualCardFullDataSuccess(it) }
        ?: run {
            if (card.data.isStatePending()) {
                postPendingState()
            } else {
                viewState.value = BaseViewState.Error(null)
            }
        }
}
