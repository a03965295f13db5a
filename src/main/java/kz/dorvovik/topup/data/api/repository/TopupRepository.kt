package kz.dorvovik.topup.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.topup.data.api.network.dto.request.ConfirmPhoneRequest
import kz.dorvovik.topup.data.api.network.dto.request.CreateTopupPaymentRequest
import kz.dorvovik.topup.data.api.network.dto.request.GetCardsRequest
import kz.dorvovik.topup.data.api.network.dto.request.SavedPaymentRequestBody

/**
 * Results are untyped Flows, so consumers must check or cast each emitted value.
 */
interface TopupRepository {

    fun getTopupConfig(): Flow<Any>
    fun getThirdPartyBanks(): Flow<Any>

    fun payWithSavedCard(body: SavedPaymentRequestBody): Flow<Any>

    fun getCards(request: GetCardsRequest): Flow<Any>

    fun getPaymentMethods(): Flow<Any>

    fun confirmPhone(request: ConfirmPhoneRequest): Flow<Any>

    /**
     * flag has no meaning at this level and is passed on unchanged.
     */
    fun createTopupPayment(request: CreateTopupPaymentRequest, flag: Boolean) : Flow<Any>
}
