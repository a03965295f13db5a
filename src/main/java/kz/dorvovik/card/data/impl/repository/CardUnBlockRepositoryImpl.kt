/*
 * Implements CardUnBlockRepository by forwarding each call directly to CardRestDataStore, keeping
 * no state between the request and confirm steps.
 */
package kz.dorvovik.card.data.impl.repository

import kz.dorvovik.card.data.api.repository.CardUnBlockRepository
import kz.dorvovik.card.data.impl.store.CardRestDataStore
import kz.dorvovik.common.impl.model.common.ConfirmRequest

/**
 * Unblocking takes two calls for the same cardUid: requestUnblock, then confirmUnblock.
 */
class CardUnBlockRepositoryImpl(private val dataStore: CardRestDataStore) : CardUnBlockRepository {

    override fun requestUnblock(cardUid: String) =
        dataStore.postCardUnblock(cardUid)

    /**
     * The ConfirmRequest is passed on unchanged with the cardUid; nothing here links it to an
     * earlier requestUnblock call.
     */
    override fun confirmUnblock(
        cardUid: String,
        request: ConfirmRequest
    ) =
        dataStore.postCardUnblockConfirm(cardUid, request)
}
