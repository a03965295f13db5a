/*
 * Turns each referral endpoint of the API client into a cold Flow. Each method wraps one client
 * call in a flow builder, so no request is made until the Flow is collected, and each collection
 * makes the request again.
 */
package kz.dorvovik.referral.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.referral.data.api.network.dto.InviterInfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import kz.dorvovik.referral.data.impl.netowrk.ReferralApiClient

internal class ReferralRestDataStore(
    private val apiClient: ReferralApiClient
) {

    /**
     * The map with the single key "code" is the argument the client's linkReferral takes.
     */
    fun linkReferral(code: String): Flow<ReferralInfoResponse> {
        return flow {
            // On success the flow emits one value and completes; any exception from the call is
            // not caught here and reaches the collector.
            emit(apiClient.getApiClient().linkReferral(mapOf("code" to code)))
        }
    }

    fun getInviterInfo(): Flow<InviterInfoResponse> {
        return flow {
            // Like the other getters, this sends no arguments and relies on the client for
            // authentication.
            emit(apiClient.getApiClient().getInviterInfo())
        }
    }

    fun getInviterRequirements(): Flow<RequirementsResponse> {
        return flow {
            emit(apiClient.getApiClient().getInviterRequirements())
        }
    }

    fun getReferralInfo(): Flow<ReferralInfoResponse> {
        return flow {
            emit(apiClient.getApiClient().getReferralInfo())
        }
    }

    fun getReferralRequirements(): Flow<RequirementsResponse> {
        return flow {
            emit(apiClient.getApiClient().getReferralRequirements())
        }
    }
}
