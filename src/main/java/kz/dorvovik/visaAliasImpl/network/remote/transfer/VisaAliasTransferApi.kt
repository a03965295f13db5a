/*
 * Declares the Retrofit endpoints for a transfer made by phone number. The first two calls send a
 * phone request: one lists the available transfer ways and the other starts the flow. The last two
 * address an existing transfer by transferId, either to create it with amount and card data or to
 * confirm it with a ConfirmRequest.
 */
package kz.dorvovik.visaAliasImpl.network.remote.transfer

import kz.dorvovik.common.impl.model.common.ConfirmRequest
import kz.dorvovik.visaAliasImpl.network.model.request.VisaAliasCreateTransferRequest
import kz.dorvovik.visaAliasImpl.network.model.request.VisaAliasPhoneRequest
import kz.dorvovik.visaAliasImpl.network.model.response.TransferWay
import kz.dorvovik.visaAliasImpl.network.model.response.VisaAliasCreateTransaction
import kz.dorvovik.visaAliasImpl.network.model.response.VisaAliasPhoneResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface VisaAliasTransferApi {
    /**
     * Parses the reply as a bare list of TransferWay, with no wrapper object.
     */
    @POST("user/transfer/mobile/way")
    suspend fun checkNumber(
        @Body body: VisaAliasPhoneRequest,
    ): List<TransferWay>

    /**
     * Uses the same request type as checkNumber, but the data store also fills in its mode.
     */
    @POST("user/transfer/mobile/way/init")
    suspend fun checkVisaAliasTransferInit(
        @Body request: VisaAliasPhoneRequest
    ): VisaAliasPhoneResponse

    @POST("user/transfer/mobile/{transferId}/create")
    suspend fun createTransfer(
        @Path("transferId") transferId: String,
        @Body request: VisaAliasCreateTransferRequest
    ): VisaAliasCreateTransaction

    /**
     * Returns the raw ResponseBody, so no model is parsed from the confirmation result.
     */
    @POST("user/transfer/mobile/{transferId}/confirm")
    suspend fun confirmTransfer(
        @Path("transferId") transferId: String,
        @Body body: ConfirmRequest,
    ): ResponseBody
}
