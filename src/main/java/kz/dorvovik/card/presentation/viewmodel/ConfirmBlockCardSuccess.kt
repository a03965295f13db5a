/*
 * Handles a confirmed block inside runOnUi by clearing the progress flag, storing the returned
 * card and publishing a block/unblock success built from that card.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.presentation.async.runOnUi

private suspend fun VirtualCardViewModel.confirmBlockCardSuccess(
    card: DashboardCard
) = runOnUi {
    inProgress.value = false
    this@confirmBlockCardSuccess.card = card
    // If buildCard returns null, a pending card gets the pending state, and any other card gets an
    // error with no message.
    buildCard(card.data, null)
        ?.let { viewState.value = VirtualCardVS.VirtualCardBlockUnblockSuccess(it) }
        ?: run {
            if (card.data.isStatePending()) {
                postPendingState()
            } else {
                viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(null)
            }
        }
}
