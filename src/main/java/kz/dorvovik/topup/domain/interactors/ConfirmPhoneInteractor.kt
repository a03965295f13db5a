/*
 * Passes the otp and fingerprint to the repository's confirmPhone, then maps each response from
 * the returned flow to a GetCardsEntity with GetCardsMapper.
 */
package kz.dorvovik.topup.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.ConfirmPhoneRequest
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.domain.entity.GetCardsEntity
import kz.dorvovik.topup.domain.mapper.GetCardsMapper

class ConfirmPhoneInteractor constructor(
    private val repository: TopupRepository,
    private val mapper: GetCardsMapper
) : Interactor<ConfirmPhoneInteractor.Params, Flow<GetCardsEntity>> {

    override fun execute(params: Params): Flow<GetCardsEntity> {
        // A null otp is sent as an empty string through orEmpty, but fingerprint is passed as it
        // is and may be null; the mapping runs only as the flow is collected.
        return repository.confirmPhone(ConfirmPhoneRequest(params.otp.orEmpty(), params.fingerprint))
            .map { mapper.map(it) }
    }

    /**
     * Both fields default to null, so Params() is valid.
     */
    data class Params(
        val otp: String? = null,
        val fingerprint: String? = null
    )
}
