/*
 * Pairs a question's text with its QuestionType, OWN or DEFAULT.
 */
package kz.dorvovik.code_word.domain.entity

data class QuestionItem(
    val question: String,
    val type: QuestionType
)
