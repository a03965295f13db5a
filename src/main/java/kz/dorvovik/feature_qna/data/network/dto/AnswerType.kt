/*
 * The two kinds of answer a QnaItem carries in answerType.
 */
package kz.dorvovik.feature_qna.data.network.dto

enum class AnswerType {
    HTML_PAGE,
    REDIRECT_URL
}
