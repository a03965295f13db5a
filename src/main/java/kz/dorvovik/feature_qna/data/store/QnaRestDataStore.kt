/*
 * Wraps one API request per scope in a cold Flow, so the request runs only when a collector
 * subscribes and runs again on every new collection.
 */
package kz.dorvovik.feature_qna.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.feature_qna.data.network.api.QnaApiClient
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope

class QnaRestDataStore(private val apiClient: QnaApiClient) {

    fun getQna(scope: QnaScope): Flow<QnaResponse> = flow {
        // Exceptions from this call are not caught and reach the collector; the scope is sent as
        // its name string.
        emit(apiClient.apiClient.getQna(scope.name))
    }
}
