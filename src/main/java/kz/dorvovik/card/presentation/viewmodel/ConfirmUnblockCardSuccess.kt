/*
 * Stores the card returned by unblock confirmation and publishes a card success built from it
 * through postValue rather than runOnUi.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.common.impl.model.dashboard.DashboardCard

private fun VirtualCardViewModel.confirmUnblockCardSuccess(
    card: DashboardCard
) {
    this.card = card
    buildCard(card.data, null)
        ?.let { viewState.postValue(VirtualCardVS.VirtualCardSuccess(it)) }
        ?: run {
            // If buildCard returns null, a pending card posts the pending state, and any other
            // card sets a block/unblock error.
            if (card.data.isStatePending()) {
                postPendingState()
            } else {
                viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(null)
            }
        }
}
