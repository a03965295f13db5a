/*
 * Defines three roles, NO, PART and FULL, each with a value string equal to its constant name.
 */
package kz.dorvovik.code_word.domain.entity

enum class RoleEntity(val value: String) {
    NO("NO") {
        private val compareIndex: Int = 0
    },
    PART("PART") {
        private val compareIndex: Int = 1
    },
    FULL("FULL") {
        private val compareIndex: Int = 2
    };
}
