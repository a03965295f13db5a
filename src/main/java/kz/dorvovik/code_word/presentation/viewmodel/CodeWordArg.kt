/*
 * Pairs a code word with its hint as one immutable value.
 */
package kz.dorvovik.code_word.presentation.viewmodel

data class CodeWordArg(
    val word: String,
    val hint: String,
) {
    companion object
}
