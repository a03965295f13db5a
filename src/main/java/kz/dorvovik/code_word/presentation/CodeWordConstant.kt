/*
 * Declares an empty holder class containing one empty nested FragmentValues class.
 */
package kz.dorvovik.code_word.presentation

internal class CodeWordConstant  {
    class FragmentValues
}
