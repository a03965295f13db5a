/*
 * Distinguishes the two kinds of question a QuestionItem can carry.
 */
package kz.dorvovik.code_word.domain.entity

enum class QuestionType {
    OWN,
    DEFAULT
}
