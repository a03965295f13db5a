/*
 * Implements CardBlockRepository by forwarding each call straight to CardRestDataStore; no state
 * is kept between the request and confirm steps.
 */
package kz.dorvovik.card.data.impl.repository

import kz.dorvovik.card.data.api.repository.CardBlockRepository
import kz.dorvovik.card.data.impl.store.CardRestDataStore
import kz.dorvovik.common.impl.model.common.ConfirmRequest

/**
 * Blocking takes two calls for the same cardUid: requestBlock, then confirmBlock.
 */
class CardBlockRepositoryImpl(private val dataStore: CardRestDataStore) : CardBlockRepository {

    override fun requestBlock(cardUid: String) =
        dataStore.postCardBlock(cardUid)

    /**
     * The ConfirmRequest goes to the data store unchanged; nothing here ties it to an earlier
     * requestBlock call.
     */
    override fun confirmBlock(
        cardUid: String,
        request: ConfirmRequest
    ) =
        dataStore.postCardBlockConfirm(cardUid, request)
}
