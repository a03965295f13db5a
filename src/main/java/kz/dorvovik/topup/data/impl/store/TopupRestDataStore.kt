/*
 * Wraps topup network calls and one local card lookup as cold Flows. Each function builds a flow
 * that makes a single call only when collected and emits its one result. Network calls go through
 * a client obtained by casting TopupApiClient's apiClient to ITopupApiClient, while the card uid
 * comes from DashboardDao. Exceptions thrown by the client or DAO reach the collector.
 */
package kz.dorvovik.topup.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.topup.data.api.network.api.ITopupApiClient
import kz.dorvovik.topup.data.api.network.dto.request.Check3DSRequest
import kz.dorvovik.topup.data.api.network.dto.request.ConfirmPhoneRequest
import kz.dorvovik.topup.data.api.network.dto.request.CreateTopupPaymentRequest
import kz.dorvovik.topup.data.api.network.dto.request.GetCardsRequest
import kz.dorvovik.topup.data.api.network.dto.request.SavedPaymentRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CreateTopupPaymentResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetCardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.GetLimitsResponse
import kz.dorvovik.topup.data.api.network.dto.response.ThirdPartyBankItemDto
import kz.dorvovik.topup.data.impl.network.TopupApiClient

class TopupRestDataStore(
    private val apiClient: TopupApiClient,
    private val dashboardDao: DashboardDao,
) {
    /**
     * The cast runs lazily, on the first call of any collected network flow rather than at
     * construction, so a mismatched client type throws ClassCastException at that point.
     */
    private val client: ITopupApiClient by lazy {
        apiClient.apiClient as ITopupApiClient
    }

    fun getCardsRequest(request: GetCardsRequest): Flow<GetCardsResponse> = flow {
        emit(client.getCards(fingerprint = request.fingerprint))
    }

    fun confirmPhoneRequest(request: ConfirmPhoneRequest): Flow<GetCardsResponse> = flow {
        emit(client.confirmPhone(otp = request.otp, fingerprint = request.fingerprint))
    }

    fun getLimitsRequest(): Flow<GetLimitsResponse> = flow {
        emit(client.getLimits())
    }

    fun createPaymentRequest(
        request: CreateTopupPaymentRequest,
        disableBlockWithIncorrectFP: Boolean
    ): Flow<CreateTopupPaymentResponse> = flow {
        // The flag only selects the endpoint: true uses createPaymentV2 and false uses
        // createPayment, with the same request object for both.
        if (disableBlockWithIncorrectFP) {
            emit(client.createPaymentV2(request))
        } else {
            emit(client.createPayment(request))
        }
    }

    fun getThirdPartyRequest(): Flow<List<ThirdPartyBankItemDto>> = flow {
        emit(client.getThirdParty())
    }

    fun getCardUidData(): Flow<String> = flow {
        // An empty list emits an empty string instead of failing.
        val list = dashboardDao.fetchCards()
        if (list.isNotEmpty()) {
            // Prefer the first entry of type "CARD", otherwise fall back to another entry of the list
            val localCard = list.find { it.data.type == "CARD" }
            // For example, entries typed [ACCOUNT, DEPOSIT] with no CARD emit the DEPOSIT entry's
            // uid, and a null uid emits "".
            emit((localCard ?: list.last()).data.uid.orEmpty())
        } else emit("")
    }

    fun createSavedPayment(body: SavedPaymentRequestBody): Flow<CreateTopupPaymentResponse> = flow {
        emit(client.createSavedPayment(body))
    }

    /**
     * authToken is passed to the client separately from the body, and the emitted String is the
     * client's result unchanged.
     */
    fun check3DSRequest(authToken: String, body: Check3DSRequest): Flow<String> = flow {
        emit(client.check3Ds(authToken, body))
    }
}
