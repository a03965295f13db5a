package kz.dorvovik.topup.data.api.repository

import kotlinx.coroutines.flow.Flow

import kz.dorvovik.topup.data.api.network.dto.request.SaveCardRequestBody
import kz.dorvovik.topup.data.api.network.dto.request.UpdateCardRequestBody

/**
 * Every call returns an untyped Flow, so callers cast each emitted value to the type they expect.
 */
interface SaveCardsRepository {

    fun getOperationResult(operationType: SaveCardRequestBody.OperationType): Flow<Any>

    fun updateCard(updateCardRequestBody: UpdateCardRequestBody): Flow<Any>

    fun saveCard (saveCardRequestBody: SaveCardRequestBody): Flow<Any>

    fun getPrefixInfo(prefix: String): Flow<Any>

    fun getCard(cardId: String): Flow<Any>

    fun deleteCard(cardId: String): Flow<Any>
}
