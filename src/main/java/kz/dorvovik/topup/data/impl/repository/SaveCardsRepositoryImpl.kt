/*
 * Implements SaveCardsRepository by passing each call unchanged to SaveCardRestDataStore and
 * returning the store's Flow as it is. This class does no caching, mapping, error handling or
 * dispatcher switching, so those concerns live in the store or in the callers. Several calls
 * change name on the way through, so use the store's method names when tracing a call.
 */
package kz.dorvovik.topup.data.impl.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.response.CardsResponse
import kz.dorvovik.topup.data.api.network.dto.response.PrefixResponse
import kz.dorvovik.topup.data.api.repository.SaveCardsRepository
import kz.dorvovik.topup.data.impl.store.SaveCardRestDataStore

class SaveCardsRepositoryImpl(
    private val saveCardRestDataStore: SaveCardRestDataStore,
) : SaveCardsRepository {

    /**
     * Maps to the store's getSavedCards.
     */
    override fun getOperationResult(operationType: SaveCardRequestBody.OperationType): Flow<ArrayList<CardsResponse>> {
        return saveCardRestDataStore.getSavedCards(operationType)
    }

    override fun updateCard(updateCardRequestBody: UpdateCardRequestBody): Flow<CardsResponse> {
        return saveCardRestDataStore.updateCard(updateCardRequestBody)
    }

    override fun saveCard(saveCardRequestBody: SaveCardRequestBody): Flow<CardsResponse> {
        return saveCardRestDataStore.saveCard(saveCardRequestBody)
    }

    /**
     * Maps to getInfoByPrefix, and the prefix string is passed on without validation or trimming.
     */
    override fun getPrefixInfo(prefix: String): Flow<PrefixResponse> {
        return saveCardRestDataStore.getInfoByPrefix(prefix)
    }

    /**
     * Maps to the store's getCardInfoById.
     */
    override fun getCard(cardId: String): Flow<CardsResponse> {
        return saveCardRestDataStore.getCardInfoById(cardId)
    }

    override fun deleteCard(cardId: String): Flow<String> {
        return saveCardRestDataStore.deleteCard(cardId)
    }
}
