/*
 * Implements TopupRepository by passing each call to TopupRestDataStore and returning the store's
 * Flow unchanged, with no caching, mapping or error handling in between. Several overrides use
 * expression bodies with inferred types. The store's return types must therefore stay assignable
 * to the interface's declared Flow types, or this class stops compiling.
 */
package kz.dorvovik.topup.data.impl.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.topup.data.api.network.dto.request.ConfirmPhoneRequest
import kz.dorvovik.topup.data.api.network.dto.request.CreateTopupPaymentRequest
import kz.dorvovik.topup.data.api.network.dto.request.GetCardsRequest
import kz.dorvovik.topup.data.api.network.dto.request.SavedPaymentRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CreateTopupPaymentResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetCardsResponse
import kz.dorvovik.topup.data.api.repository.TopupRepository
import kz.dorvovik.topup.data.impl.store.TopupRestDataStore

class TopupRepositoryImpl(
    private val topupRestDataStore: TopupRestDataStore,
) : TopupRepository {

    /**
     * The type is inferred from the store's getLimitsRequest and must match
     * Flow<GetLimitsResponse>.
     */
    override fun getTopupConfig() = topupRestDataStore.getLimitsRequest()

    override fun getThirdPartyBanks() = topupRestDataStore.getThirdPartyRequest()

    override fun payWithSavedCard(body: SavedPaymentRequestBody): Flow<CreateTopupPaymentResponse> {
        return topupRestDataStore.createSavedPayment(body)
    }

    override fun getCards(request: GetCardsRequest): Flow<GetCardsResponse> {
        return topupRestDataStore.getCardsRequest(request)
    }

    /**
     * Payment methods come from the store's getCardUidData, which is a Flow of String.
     */
    override fun getPaymentMethods() = topupRestDataStore.getCardUidData()

    override fun confirmPhone(request: ConfirmPhoneRequest): Flow<GetCardsResponse> {
        return topupRestDataStore.confirmPhoneRequest(request)
    }

    /**
     * flag is forwarded as it is, and this class gives it no meaning of its own.
     */
    override fun createTopupPayment(request: CreateTopupPaymentRequest, flag: Boolean): Flow<CreateTopupPaymentResponse> {
        return topupRestDataStore.createPaymentRequest(request, flag)
    }
}
