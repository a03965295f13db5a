/*
 * Requests cards from TopupRepository with an optional fingerprint and exposes the responses as a
 * flow of GetCardsEntity, converted by GetCardsMapper.
 */
package kz.dorvovik.topup.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.topup.data.api.network.dto.request.GetCardsRequest
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.domain.entity.GetCardsEntity
import kz.dorvovik.topup.domain.mapper.GetCardsMapper

class GetCardsInteractor(
    private val repository: TopupRepository,
    private val mapper: GetCardsMapper
) : Interactor<GetCardsInteractor.Params, Flow<GetCardsEntity>> {

    /**
     * Each call builds a new request with the fingerprint from params and maps every emitted response to
     * GetCardsEntity.
     */
    override fun execute(params: Params): Flow<GetCardsEntity> {
        val request = GetCardsRequest(fingerprint = params.fingerprint)
        // Mapping is lazy, per emission, and errors from the repository flow pass through map
        // unchanged to the collector.
        return repository.getCards(request).map { mapper.map(it) }
    }

    /**
     * The fingerprint defaults to null, so Params() sends a request whose fingerprint is null.
     */
    data class Params(
        val fingerprint: String? = null
    )
}
