/*
 * Builds the flow that creates a payment with an already saved card and the amount through
 * createSavedPayment. Unlike the manual flow, it passes no 3DS version flag.
 */
package kz.dorvovik.topup.presentation.viewmodel

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.topup.domain.entity.CreateTopupPaymentEntity
import kz.dorvovik.topup.domain.entity.SavedCardEntity
import kz.dorvovik.topup.domain.interactors.CreateSavedPaymentInteractor

fun savedPaymentFlow(
    savedCard: SavedCardEntity,
    amount: BigDecimal,
    viewModel: TopupViewModel,
): Flow<CreateTopupPaymentEntity> {
    return viewModel.createSavedPayment.execute(
        CreateSavedPaymentInteractor.Params(
            cardDto = savedCard,
            amount = amount
        )
    )
}
