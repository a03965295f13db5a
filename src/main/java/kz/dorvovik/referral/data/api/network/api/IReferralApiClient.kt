/*
 * Declares the suspending Retrofit calls for the referral program: four GETs fetch inviter and
 * referral info and their stage lists, and one POST links a referral code. Each call suspends
 * until its JSON body is parsed into the matching response class.
 */
package kz.dorvovik.referral.data.api.network.api

import kz.dorvovik.referral.data.api.network.dto.InviterInfoResponse
import kz.dorvovik.referral.data.api.network.dto.ReferralInfoResponse
import kz.dorvovik.referral.data.api.network.dto.RequirementsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Suspending Retrofit endpoints for the referral program.
 */
interface IReferralApiClient {

    @GET("user/referral-program/inviter")
    suspend fun getInviterInfo(): InviterInfoResponse

    @GET("user/referral-program/inviter/stages")
    suspend fun getInviterRequirements(): RequirementsResponse

    @GET("user/referral-program/referral")
    suspend fun getReferralInfo(): ReferralInfoResponse

    @GET("user/referral-program/referral/stages")
    suspend fun getReferralRequirements(): RequirementsResponse

    /**
     * The map goes out as the request body, and the reply has the same type as getReferralInfo.
     */
    @POST("/user/referral-program/link")
    suspend fun linkReferral(@Body code: Map<String, String>): ReferralInfoResponse
}
