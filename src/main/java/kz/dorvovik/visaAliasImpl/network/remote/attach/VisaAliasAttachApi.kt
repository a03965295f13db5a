/*
 * Declares the Retrofit endpoints that read, create, mark as default and remove the Visa alias for
 * one card, which is chosen by the uid in the path. Every method is a suspend function, so callers
 * must run it in a coroutine, and each result is parsed as a VisaAliasResponse.
 */
package kz.dorvovik.visaAliasImpl.network.remote.attach

import kz.dorvovik.visaAliasImpl.network.model.request.VisaAliasDefaultRequest
import kz.dorvovik.visaAliasImpl.network.model.response.VisaAliasResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface VisaAliasAttachApi {

    @GET("user/card/{cardUid}/visa/alias")
    suspend fun getVisaAlias(
        @Path("cardUid") cardUid: String,
    ): VisaAliasResponse

    /**
     * Sends no body, so the card uid in the path is the only input for creating the alias.
     */
    @POST("user/card/{cardUid}/visa/alias")
    suspend fun postVisaAlias(
        @Path("cardUid") cardUid: String
    ): VisaAliasResponse

    /**
     * This is the only call here with a request body, which carries the default flag.
     */
    @PUT("user/card/{cardUid}/visa/alias/default")
    suspend fun putVisaAlias(
        @Path("cardUid") cardUid: String,
        @Body isDefault: VisaAliasDefaultRequest
    ): VisaAliasResponse

    @DELETE("user/card/{cardUid}/visa/alias")
    suspend fun deleteVisaAlias(
        @Path("cardUid") cardUid: String,
    ): VisaAliasResponse

}
