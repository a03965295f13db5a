/*
 * Defines the top-up operations: reading the limits configuration and the third-party bank list,
 * listing cards and payment methods, confirming a phone, and creating a payment either new or with
 * a saved card. Each call returns a Flow of its response DTO.
 */
package kz.dorvovik.topup.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.topup.data.api.network.dto.request.ConfirmPhoneRequest
import kz.dorvovik.topup.data.api.network.dto.request.CreateTopupPaymentRequest
import kz.dorvovik.topup.data.api.network.dto.request.GetCardsRequest
import kz.dorvovik.topup.data.api.network.dto.request.SavedPaymentRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CreateTopupPaymentResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetCardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.topup.data.api.network.dto.response.ThirdPartyBankItemDto

interface TopupRepository {

    fun getTopupConfig(): Flow<GetLimitsResponse>
    fun getThirdPartyBanks(): Flow<List<ThirdPartyBankItemDto>>

    fun payWithSavedCard(body: SavedPaymentRequestBody): Flow<CreateTopupPaymentResponse>

    fun getCards(request: GetCardsRequest): Flow<GetCardsResponse>

    fun getPaymentMethods(): Flow<String>

    /**
     * Phone confirmation answers with the same GetCardsResponse type as getCards, so callers can
     * handle both results alike.
     */
    fun confirmPhone(request: ConfirmPhoneRequest): Flow<GetCardsResponse>

    fun createTopupPayment(request: CreateTopupPaymentRequest, flag: Boolean) : Flow<CreateTopupPaymentResponse>
}
