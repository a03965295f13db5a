/*
 * Handles a successful unblock OTP response by setting the view model's state to
 * VirtualCardBlockSuccess. That state carries a Uri built from the response's OTP parameters.
 */
package kz.dorvovik.card.presentation.viewmodel

import kz.dorvovik.card.presentation.viewmodel.state.VirtualCardVS
import kz.dorvovik.otp.domain.entity.OtpResponseEntity
import kz.dorvovik.presentation.async.runOnUi

private class VirtualCardViewModelUnblockCard2(
    private val viewModel: VirtualCardViewModel
) : suspend (OtpResponseEntity) -> Unit {
  public override suspend operator fun invoke(otpResponse: OtpResponseEntity) {
    // The viewState assignment is made inside runOnUi instead of directly from the suspend call.
    runOnUi {
      viewModel.viewState.value =
        VirtualCardVS.VirtualCardBlockSuccess(viewModel.blockCardOtpUri(otpResponse.otpParams))
    }
  }
}
