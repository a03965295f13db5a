/*
 * Builds the flow that creates a manual top-up payment by passing the first card, the amount and
 * the is3dsV2 flag to createTopupPayment.
 */
package kz.dorvovik.topup.presentation.viewmodel

import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.topup.domain.entity.CardNativeEntity
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity
import kz.dorvovik.topup.domain.interactors.CreateTopupPaymentInteractor

fun manualPaymentFlow(
    cards: ArrayList<CardNativeEntity>,
    amount: BigDecimal,
    is3dsV2: Boolean,
    viewModel: TopupViewModel,
): Flow<CreateTopupPaymentEntity> {
    // An empty cards list makes first() throw before any flow is returned.
    return viewModel.createTopupPayment.execute(
        CreateTopupPaymentInteractor.Params(
            cardDto = cards.first(),
            amount = amount,
            is3dsV2 = is3dsV2,
        )
    )
}
