/*
 * Declares the Retrofit endpoints for a card's payment tokens: one lists the tokens already
 * issued, the other requests a Google Pay token. Both are suspend functions, so Retrofit returns
 * the parsed body or throws on failure.
 */
package kz.dorvovik.google_pay.enums.data.network.api

import kz.dorvovik.google_pay.enums.data.network.model.GooglePayRequest
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayResponse
import kz.dorvovik.google_pay.enums.data.network.model.GooglePayTokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IGooglePayApiClient {

    /**
     * cardUid fills the path segment, and both include flags are sent as string query parameters
     * rather than booleans.
     */
    @GET("user/cards/{cardUid}/token")
    suspend fun getAllTokens(
        @Path("cardUid") cardUid: String,
        @Query("includeStatus") includeStatus: String,
        @Query("includeRequester") includeRequester: String
    ): List<GooglePayTokenResponse>

    /**
     * Posts the request as a JSON body under the same card path.
     */
    @POST("user/cards/{cardUid}/token/google-pay")
    suspend fun getGooglePayToken(
        @Path("cardUid") cardUid: String,
        @Body request: GooglePayRequest
    ): GooglePayResponse
}
