/*
 * Confirms a card PIN change by packing the one-time code and new PIN into a request and returning
 * the repository's flow unchanged.
 */
package kz.dorvovik.pin.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.pin.data.api.network.dto.request.ConfirmPinCodeRequest
import kz.dorvovik.pin.data.api.repository.PinRepository

class PinChangeConfirmInteractor(private val repository: PinRepository) :
    Interactor<PinChangeConfirmInteractor.Params, Flow<*>> {

    override fun execute(params: Params): Flow<*> {
        // Only the code and PIN go into the request body; the card id is passed separately.
        val data = ConfirmPinCodeRequest(otp = params.otp, pin = params.pin)
        return repository.confirmPinCode(cardUid = params.cardUid, request = data)
    }

    data class Params(val cardUid: String, val otp: String, val pin: String)
}
