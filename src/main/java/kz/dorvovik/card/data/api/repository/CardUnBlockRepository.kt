package kz.dorvovik.card.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.common.impl.model.common.ConfirmRequest

/**
 * Call requestUnblock first, then confirmUnblock with the ConfirmRequest for that card.
 */
interface CardUnBlockRepository {
    fun requestUnblock(cardUid: String): Flow<Any>
    fun confirmUnblock(cardUid: String, request: ConfirmRequest): Flow<Any>
}
