package kz.dorvovik.topup.presentation.viewmodel

import java.util.ArrayList
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS

suspend fun manualPaymentFailure(
    cards: ArrayList<CardNativeEntity>,
    viewModel: TopupViewModel,
) {
    // A card marked to save gets status false, then ToSaveCard is set and PaymentFailure is posted,
    // in that order, in one runOnUi block.
    if (cards.first().saveCard) {
        cards.first().status = false
        runOnUi {
            viewModel.state.value = TopupVS.ToSaveCard
            viewModel.state.postValue(TopupVS.PaymentFailure)
        }
    } else runOnUi { viewModel.state.postValue(TopupVS.PaymentFailure) }
}
