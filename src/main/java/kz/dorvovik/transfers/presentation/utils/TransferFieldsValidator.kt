/*
 * An empty class with an empty companion object; it holds no logic.
 */
package kz.dorvovik.transfers.presentation.utils

class TransferFieldsValidator {

    companion object
}
