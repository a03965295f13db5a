/*
 * Holds one saved card, and every constructor field is nullable.
 */
package kz.dorvovik.topup.domain.entity

class SavedCardEntity(
    val cardId: String?,
    val pan: String?,
    val balance: String?,
    val image: String?,
    val title: String?,
) {
    /**
     * This is not a constructor parameter, so every instance reports false.
     */
    val expired: Boolean = false
}
