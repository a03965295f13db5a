/*
 * Starts a card PIN change by asking the repository to request a code for the given card,
 * returning its flow untouched.
 */
package kz.dorvovik.pin.domain.interactors

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.pin.data.api.repository.PinRepository

class PinChangeInitInteractor(private val repository: PinRepository) :
    Interactor<PinChangeInitInteractor.Params, Flow<*>> {

    override fun execute(params: Params): Flow<*> {
        return repository.requestPinCode(cardUid = params.cardUid)
    }

    data class Params(val cardUid: String)
}
