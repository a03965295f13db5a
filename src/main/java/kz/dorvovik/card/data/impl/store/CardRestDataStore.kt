/*
 * Wraps each card REST call on the client's inner apiClient in a cold flow that emits that single
 * result. Nothing is sent until a flow is collected, each new collection repeats the request, and
 * a failing call throws into the collector.
 */
package kz.dorvovik.card.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.card.data.api.network.dto.VirtualCard
import kz.dorvovik.card.data.impl.network.CardApiClient
import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.otp.data.api.OtpResponse

class CardRestDataStore(private val apiClient: CardApiClient) {
    fun getCardFullData(cardUid: String): Flow<DashboardCardFullDataResponse> = flow {
        emit(apiClient.apiClient.getCardFullData(cardUid))
    }

    fun getDashboardCards(): Flow<ArrayList<DashboardCard>> = flow {
        emit(apiClient.apiClient.getDashboardCards())
    }

    fun getVirtualCard(): Flow<VirtualCard> = flow {
        emit(apiClient.apiClient.getVirtualCard())
    }

    /**
     * Emits an OtpResponse rather than a card; a DashboardCard comes from postCardBlockConfirm,
     * called with the same cardUid and a ConfirmRequest.
     */
    fun postCardBlock(cardUid: String): Flow<OtpResponse> = flow {
        emit(apiClient.apiClient.postCardBlock(cardUid))
    }

    fun postCardBlockConfirm(cardUid: String, request: ConfirmRequest): Flow<DashboardCard> = flow {
        emit(apiClient.apiClient.postCardBlockConfirm(cardUid, request))
    }

    /**
     * Pairs with postCardUnblockConfirm the same way the block calls pair.
     */
    fun postCardUnblock(cardUid: String): Flow<OtpResponse> = flow {
        emit(apiClient.apiClient.postCardUnblock(cardUid))
    }

    fun postCardUnblockConfirm(cardUid: String, request: ConfirmRequest): Flow<DashboardCard> = flow {
        emit(apiClient.apiClient.postCardUnblockConfirm(cardUid, request))
    }
}
