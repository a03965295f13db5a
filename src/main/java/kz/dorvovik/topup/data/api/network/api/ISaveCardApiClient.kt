/*
 * Declares the Retrofit endpoints for saved cards: listing, reading, updating, deleting and saving
 * cards under saved-card/cards, plus issuer lookup by card number prefix. Each call suspends and
 * returns the parsed response body.
 */
package kz.dorvovik.topup.data.api.network.api

import java.util.ArrayList
import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.PrefixResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ISaveCardApiClient {
    /**
     * The operation value is sent as a query parameter, as in saved-card/cards?operation=X.
     */
    @GET("saved-card/cards")
    suspend fun getSavedCards(
        @Query("operation") operation: String
    ): ArrayList<CardsResponse>

    @GET("saved-card/cards/{cardId}")
    suspend fun getCardInfoById(
        @Path("cardId") cardId: String
    ): CardsResponse

    /**
     * The delete reply is read as a plain String, not as a card.
     */
    @DELETE("saved-card/cards/{cardId}")
    suspend fun deleteCard(
        @Path("cardId") cardId: String
    ): String

    /**
     * Only the fields in the update body are sent, for the card named by cardId in the path.
     */
    @PATCH("saved-card/cards/{cardId}")
    suspend fun updateCard(
        @Path("cardId") cardId: String,
        @Body updateCardRequestBody: UpdateCardRequestBody
    ): CardsResponse

    @POST("saved-card/cards")
    suspend fun saveCard(@Body saveCardRequestBody: SaveCardRequestBody): CardsResponse

    /**
     * The prefix is inserted into the path, so each prefix value is a separate request.
     */
    @GET("issuer/info/prefix/{prefix}")
    suspend fun getInfoByPrefix(@Path("prefix") prefix: String): PrefixResponse
}
