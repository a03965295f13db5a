/*
 * Defines the saved-card operations: listing cards by operation type, saving, updating, fetching
 * and deleting a card, and looking up a prefix. Every method returns a Flow instead of a plain
 * value, so results reach the caller through collection.
 */
package kz.dorvovik.topup.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.PrefixResponse

interface SaveCardsRepository {

    /**
     * The list type is the concrete ArrayList rather than List, so every implementation must
     * return that type.
     */
    fun getOperationResult(operationType: SaveCardRequestBody.OperationType): Flow<ArrayList<CardsResponse>>

    fun updateCard(updateCardRequestBody: UpdateCardRequestBody): Flow<CardsResponse>

    fun saveCard (saveCardRequestBody: SaveCardRequestBody): Flow<CardsResponse>

    fun getPrefixInfo(prefix: String): Flow<PrefixResponse>

    fun getCard(cardId: String): Flow<CardsResponse>

    /**
     * Deleting a card yields a String instead of the CardsResponse that the other single-card
     * calls return.
     */
    fun deleteCard(cardId: String): Flow<String>
}
