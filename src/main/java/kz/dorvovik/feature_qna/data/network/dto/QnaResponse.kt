/*
 * EMPTY holds no questions and has canCreateNewQuestion set to false.
 */
package kz.dorvovik.feature_qna.data.network.dto

data class QnaResponse(
    val questions: List<QnaItem>,
    val canCreateNewQuestion: Boolean
) {
    companion object {
        val EMPTY: QnaResponse = QnaResponse(emptyList(), false)
    }
}
