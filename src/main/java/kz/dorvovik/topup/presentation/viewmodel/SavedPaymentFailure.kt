/*
 * Posts PaymentFailure directly, without runOnUi or any card status update.
 */
package kz.dorvovik.topup.presentation.viewmodel

import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS

suspend fun savedPaymentFailure(viewModel: TopupViewModel) {
    viewModel.state.postValue(TopupVS.PaymentFailure)
}
