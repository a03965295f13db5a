/*
 * Continues a successful manual card payment. Both branches call check3ds with the same arguments;
 * the saving branch first marks the card and posts ToSaveCard.
 */
package kz.dorvovik.topup.presentation.viewmodel

import java.math.BigDecimal
import java.util.ArrayList
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity
import kz.dorvovik.topup.presentation.viewmodel.viewstate.TopupVS

suspend fun manualPaymentCollector(
    cards: ArrayList<CardNativeEntity>,
    viewModel: TopupViewModel,
    amount: BigDecimal,
    item: CreateTopupPaymentEntity,
) {
    // Only the first card is read, and an empty list makes first() throw.
    if (cards.first().saveCard) {
        cards.first().status = true
        runOnUi { viewModel.state.postValue(TopupVS.ToSaveCard) }
        viewModel.check3ds(amount, item, true)
    } else {
        viewModel.check3ds(amount, item, true)
    }
}
