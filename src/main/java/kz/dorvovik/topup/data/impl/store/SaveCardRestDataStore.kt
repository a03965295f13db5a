/*
 * Exposes saved-card network calls as cold flows. Each method wraps one call on the lazily
 * resolved client, so the request runs only when the flow is collected and runs again on every
 * collection, and any exception it throws reaches the collector.
 */
package kz.dorvovik.topup.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.topup.data.api.network.api.ISaveCardApiClient
import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.PrefixResponse
import kz.dorvovik.topup.data.impl.network.SaveCardApiClient

class SaveCardRestDataStore(
    internal val apiClient: SaveCardApiClient,
) {
    /**
     * Resolved on first use rather than at construction; if apiClient.apiClient is not an
     * ISaveCardApiClient, the cast fails then, inside the flow being collected.
     */
    private val client by lazy { apiClient.apiClient as ISaveCardApiClient }

    fun deleteCard(cardId: String): Flow<String> = flow {
        emit(client.deleteCard(cardId))
    }

    fun getCardInfoById(cardId: String): Flow<CardsResponse> = flow {
        emit(client.getCardInfoById(cardId))
    }

    fun getInfoByPrefix(prefix: String): Flow<PrefixResponse> = flow {
        emit(client.getInfoByPrefix(prefix))
    }

    fun getSavedCards(operation: SaveCardRequestBody.OperationType): Flow<ArrayList<CardsResponse>> = flow {
        // The operation is sent as its toString() text.
        emit(client.getSavedCards(operation.toString()))
    }

    fun saveCard(saveCardRequestBody: SaveCardRequestBody): Flow<CardsResponse> = flow {
        emit(client.saveCard(saveCardRequestBody))
    }

    fun updateCard(updateCardRequestBody: UpdateCardRequestBody): Flow<CardsResponse> = flow {
        // The card id is read from the body and passed on its own, while the whole body, id
        // included, is sent too.
        emit(client.updateCard(updateCardRequestBody.cardId, updateCardRequestBody))
    }
}
