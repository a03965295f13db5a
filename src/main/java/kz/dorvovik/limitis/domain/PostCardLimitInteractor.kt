/*
 * First step of changing a card limit: it asks the repository to start the request for a card and
 * returns an OtpResponse Flow. No limit values are sent here; they travel only with the later
 * confirm call.
 */
package kz.dorvovik.limitis.domain

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.limits.api.repository.LimitRepository
import kz.dorvovik.otp.data.api.OtpResponse

class PostCardLimitInteractor(private val repository: LimitRepository) :
    Interactor<PostCardLimitInteractor.Params, Flow<OtpResponse>> {

    override fun execute(params: Params): Flow<OtpResponse> {
        return repository.setCardLimit(params.cardUid)
    }

    data class Params(val cardUid: String)

}
