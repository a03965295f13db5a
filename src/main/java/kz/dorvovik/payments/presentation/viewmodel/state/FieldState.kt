/*
 * Result of checking one field: Validate passes, Error fails.
 */
package kz.dorvovik.payments.presentation.viewmodel.state

sealed class FieldState {
    object Validate : FieldState()
    object Error : FieldState()
}
