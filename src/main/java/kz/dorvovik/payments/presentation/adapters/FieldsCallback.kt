package kz.dorvovik.payments.presentation.adapters

import kz.dorvovik.payments.domain.entity.UserFieldEntity

/**
 * The FieldsAdapter owner implements this. Each merchant field widget receives it when bound.
 */
interface FieldsCallback {
    /**
     * Notify update of [userField] value.
     */
    fun updateFieldValue(
        userField: UserFieldEntity,
        onUpdated: (Any) -> Unit,
    )

    /**
     * Notify field click with [UserFieldEntity] of that field.
     *
     * @param userField is clicked field
     */
    fun onFieldClicked(
        userField: UserFieldEntity
    )
}
