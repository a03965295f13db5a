/*
 * Reports whether the user already has an active code word.
 */
package kz.dorvovik.code_word.domain.entity

class CodeWordVerifyEntity(
    val hasActiveCodeword: Boolean
)
