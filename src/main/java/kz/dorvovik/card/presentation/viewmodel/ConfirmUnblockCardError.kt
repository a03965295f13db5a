/*
 * Sets the block/unblock error state from the exception's message directly, with no runOnUi
 * wrapper.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS

private fun VirtualCardViewModel.confirmUnblockCardError(e: Exception) {
    viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(e.message)
}
