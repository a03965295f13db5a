/*
 * Implements ReferralRepository by forwarding each call unchanged to ReferralRestDataStore, with
 * no caching, mapping or error handling, so callers get exactly the Flow the store builds.
 */
package kz.dorvovik.referral.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.referral.data.api.network.dto.InviterInfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import kz.dorvovik.referral.data.api.repository.ReferralRepository
import kz.dorvovik.referral.data.impl.store.ReferralRestDataStore

/**
 * The data store is the only field and no state is kept between calls, so each call returns a new
 * Flow from the store.
 */
internal class ReferralRepositoryImpl(
    private val dataStore: ReferralRestDataStore
) : ReferralRepository {

    /**
     * The code is not checked here, so an empty or blank code still goes to the store.
     */
    override fun linkReferral(code: String): Flow<ReferralInfoResponse> {
        return dataStore.linkReferral(code)
    }

    override fun getInviterInfo(): Flow<InviterInfoResponse> {
        return dataStore.getInviterInfo()
    }

    override fun getReferralRequirements(): Flow<RequirementsResponse> {
        return dataStore.getReferralRequirements()
    }

    override fun getInviterRequirements(): Flow<RequirementsResponse> {
        return dataStore.getInviterRequirements()
    }

    /**
     * Returns the same response type as linkReferral, so both calls give callers the referral info
     * in one shape.
     */
    override fun getReferralInfo(): Flow<ReferralInfoResponse> {
        return dataStore.getReferralInfo()
    }
}
