/*
 * Implements that contract by handing each scope straight to the REST data store and returning its
 * Flow unchanged, with no caching or mapping.
 */
package kz.dorvovik.feature_qna.data.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.feature_qna.data.store.QnaRestDataStore

class QnaRepositoryImpl(
    private val dataStore: QnaRestDataStore,
) : QnaRepository {

    override fun getQna(scope: QnaScope): Flow<QnaResponse> = dataStore.getQna(scope)
}
