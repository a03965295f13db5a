/*
 * Inside runOnUi, sets the view state to a block/unblock error holding the exception's message,
 * which may be null.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.presentation.async.runOnUi

private suspend fun VirtualCardViewModel.confirmBlockCardError(e: Exception) = runOnUi {
    viewState.value = VirtualCardVS.VirtualCardBlockUnblockError(e.message)
}
