/*
 * Callbacks the option bottom sheet calls when delete or edit is tapped.
 */
package kz.dorvovik.topup.presentation.dialog

interface OptionDialogListener {
    fun onDeleteClick()

    fun onEditClick()
}
