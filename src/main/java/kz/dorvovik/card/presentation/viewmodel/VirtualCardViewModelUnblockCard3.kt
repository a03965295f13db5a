/*
 * Handles a failed unblock by setting the view model's state to a generic BaseViewState.Error that
 * holds the exception's message, which may be null.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState

private class VirtualCardViewModelUnblockCard3(
    private val viewModel: VirtualCardViewModel
) : suspend (Exception) -> Unit {
  public override suspend operator fun invoke(exception: Exception) {
    runOnUi {
      viewModel.viewState.value = BaseViewState.Error(exception.message)
    }
  }
}
