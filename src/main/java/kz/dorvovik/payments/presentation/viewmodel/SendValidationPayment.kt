/*
 * Sends the payment id and the user fields, converted by buildFieldMap, to the validation
 * interactor, and publishes a ValidationSuccess state for each emitted result, using the comment
 * argument rather than the response as cardUid.
 */
package kz.dorvovik.payments.presentation.viewmodel

import kz.dorvovik.payments.domain.entity.UserFieldEntity
import kz.dorvovik.payments.domain.interactors.ValidationPaymentInteractor
import kz.dorvovik.payments.presentation.viewmodel.state.PaymentsVS
import kz.dorvovik.presentation.async.runOnUi

internal suspend fun PaymentsViewModel.sendValidationPayment(
    paymentId: Long,
    items: List<UserFieldEntity>,
    comment: String,
) = validationPaymentInteractor.execute(
    ValidationPaymentInteractor.Params(
        paymentId,
        buildFieldMap(items),
    )
).collect {
    runOnUi {
        state.value = PaymentsVS.ValidationSuccess(cardUid = comment)
    }
}
