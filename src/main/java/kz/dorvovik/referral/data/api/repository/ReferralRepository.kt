/*
 * Declares the referral operations as Flows of response types; the implementation in this module
 * forwards each one to a REST data store, so each Flow yields a single server response.
 */
package kz.dorvovik.referral.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.referral.data.api.network.dto.InviterInfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse

interface ReferralRepository {
    /**
     * The implementation sends this code as the only "code" entry of a map.
     */
    fun linkReferral(code: String): Flow<ReferralInfoResponse>
    fun getInviterInfo(): Flow<InviterInfoResponse>
    fun getReferralRequirements(): Flow<RequirementsResponse>
    fun getInviterRequirements(): Flow<RequirementsResponse>
    fun getReferralInfo(): Flow<ReferralInfoResponse>
}
