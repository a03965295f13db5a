/*
 * Declares the data-layer contract that supplies question-and-answer data for a scope as a Flow.
 */
package kz.dorvovik.feature_qna.data.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.feature_qna.data.network.dto.QnaResponse
import kz.dorvovik.feature_qna.data.network.dto.QnaScope

interface QnaRepository {
    fun getQna(scope: QnaScope): Flow<QnaResponse>
}
