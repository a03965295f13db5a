/*
 * Wraps each bonus endpoint in a cold Flow that makes one request each time it is collected and
 * emits the result once. Most methods pass the client's response through unchanged. The
 * personal-data method combines a role lookup from the identification client with the bonus list.
 * Nothing is cached, so every new collection repeats the network call, and any exception thrown by
 * a client reaches the collector.
 */
package kz.dorvovik.bonus.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.data.api.network.dto.BonusHeaderResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusResponse
import kz.dorvovik.bonus.data.api.network.dto.BonusWithdrawInitResponse
import kz.dorvovik.bonus.data.api.network.dto.SuperPowerResponse
import kz.dorvovik.bonus.data.api.network.dto.bonus_limit.BonusLimitResponse
import kz.dorvovik.bonus.data.api.network.dto.enum_.Redirect
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponse
import kz.dorvovik.bonus.data.api.network.dto.promo.BonusPromoResponseV2
import kz.dorvovik.bonus.data.api.network.dto.v2.BonusRankResponse
import kz.dorvovik.bonus.data.impl.network.BonusApiClient
import kz.dorvovik.identification.data.impl.network.IdentificationApiClient

/**
 * Both dependencies are wrappers, and each call goes through their inner apiClient property.
 */
class BonusRestDataStore(
    private val apiClient: BonusApiClient,
    private val identificationApiClient: IdentificationApiClient
) {

    /**
     * The return type is inferred from the client call rather than declared.
     */
    fun confirmWithdraw() = flow {
        val response = apiClient.apiClient.confirmWithdraw()
        emit(response)
    }

    fun getBonusHeader(): Flow<BonusHeaderResponse> = flow {
        val response = apiClient.apiClient.getBonusHeader()
        emit(response)
    }

    fun getBonusHistory(): Flow<List<HistoryItem>> = flow {
        val response = apiClient.apiClient.getBonusHistory()
        emit(response)
    }

    fun getBonusLimit(): Flow<BonusLimitResponse> = flow {
        val response = apiClient.apiClient.getBonusLimitCredit()
        emit(response)
    }

    fun getBonusRank(): Flow<BonusRankResponse> = flow {
        val response = apiClient.apiClient.getBonusRank()
        emit(response)
    }

    /**
     * The filter strings are passed to the request as dateFrom and dateTo exactly as given, with
     * no parsing or validation here.
     */
    fun getFilteredBonusHistory(
        fromFilter: String,
        toFilter: String
    ): Flow<List<HistoryItem>> = flow {
        val response = apiClient.apiClient.getHistory(
            dateFrom = fromFilter,
            dateTo = toFilter
        )
        emit(response)
    }

    fun getPromotionData(): Flow<List<BonusPromoResponse>> = flow {
        val response = apiClient.apiClient.getPromotionData()
        emit(response)
    }

    fun getPromotionDataV2(): Flow<List<BonusPromoResponseV2>> = flow {
        val response = apiClient.apiClient.getPromotionDataV2()
        emit(response)
    }

    fun getPersonalData(): Flow<BonusResponse> = flow {
        // The role is fetched before the bonus list, and the two requests run one after the other.
        // If the role request throws, the personal data is never requested.
        val userRole = identificationApiClient.apiClient.gerUserRole()
        var response = apiClient.apiClient.getPersonalData()
        // Identification redirects are hidden unless the user role is "NO"
        if (userRole.role != "NO") {
            response = response.filter { it.redirect != Redirect.IDENTIFICATION }
        }
        // The role string travels with the list so consumers can read it. For example, with role
        // "NO" the identification redirects stay in the list.
        emit(BonusResponse(list = response, userRole = userRole.role))
    }

    fun getSuperPowerInfo(): Flow<SuperPowerResponse> = flow {
        val response = apiClient.apiClient.getSuperPowerInfo()
        emit(response)
    }

    fun initWithdraw(): Flow<BonusWithdrawInitResponse> = flow {
        val response = apiClient.apiClient.initWithdraw()
        emit(response)
    }

    companion object
}
