/*
 * Declares the Retrofit endpoints for linking a mobile account to the user. Each request call
 * returns an OtpResponse, and the matching confirm call sends the code back in a ConfirmRequest
 * body.
 */
package kz.dorvovik.atachbalance.api.network

import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.otp.data.api.OtpResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IAttachBalanceApiClient {

    @POST("user/account/mobile/attach/confirm")
    suspend fun confirmAttachMobile(@Body request: ConfirmRequest) : Boolean

    @POST("user/account/mobile/detach/confirm")
    suspend fun confirmDetachMobile(@Body request: ConfirmRequest): Boolean

    /**
     * Posts with no body and no code step, unlike the request-then-confirm pairs around it.
     */
    @POST("user/account/mobile/attach")
    suspend fun justAttachMobile(): Boolean

    @POST("user/account/mobile/attach/request")
    suspend fun requestAttachMobile(): OtpResponse

    @POST("user/account/mobile/detach/request")
    suspend fun requestDetachMobile(): OtpResponse

    @GET("user/account/mobile")
    suspend fun getAttachMobile(): Boolean
}
