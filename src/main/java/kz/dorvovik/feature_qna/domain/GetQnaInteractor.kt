/*
 * Passes a QnaScope straight to QnaRepository.getQna and returns its result, which the Interactor
 * contract types only as Any.
 */
package kz.dorvovik.feature_qna.domain

import kz.dorvovik.common.api.interactor.Interactor
import kz.dorvovik.feature_qna.data.network.dto.QnaScope
import kz.dorvovik.feature_qna.data.repository.QnaRepository

class GetQnaInteractor(val repository: QnaRepository) : Interactor<QnaScope, Any> {
    override fun execute(params: QnaScope) = repository.getQna(params)
}
