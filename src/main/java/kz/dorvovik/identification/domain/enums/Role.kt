/*
 * Defines three role levels, each carrying its string value and a compareIndex that ranks NO below
 * PART below FULL.
 */
package kz.dorvovik.identification.domain.enums

enum class Role(val value: String) {
    NO("NO") {
        override val compareIndex: Int = 0
    },
    PART("PART") {
        override val compareIndex: Int = 1
    },
    FULL("FULL") {
        override val compareIndex: Int = 2
    };

    abstract val compareIndex: Int
}
