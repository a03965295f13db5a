/*
 * A minimal contract for a toggle: a string key plus its current enabled state.
 */
package kz.dorvovik.featuretoggleapi.interfaces

interface Feature {
    val key: String
    fun isEnabled(): Boolean
}
