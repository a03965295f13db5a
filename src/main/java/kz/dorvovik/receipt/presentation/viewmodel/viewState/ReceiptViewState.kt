/*
 * Receipt-specific view states that ReceiptViewModel posts, alongside BaseViewState.Error.
 */
package kz.dorvovik.receipt.presentation.viewmodel.viewState

import kz.dorvovik.presentation.platform.BaseViewState

sealed class ReceiptViewState : BaseViewState() {
    object OnFileSaved : ReceiptViewState()
}
