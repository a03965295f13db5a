/*
 * Handles a saved receipt file. It closes the details dialog, opens the PDF viewer with the saved
 * file's absolute path, then clears the receipt view state. Every other state is ignored.
 */
package kz.dorvovik.dashboard.presentation.fragments

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.receipt.presentation.viewmodel.viewState.ReceiptViewState

internal class ReceiptSavedListener(private val fragment: DashboardFragment) : (BaseViewState) -> Unit {
    override fun invoke(state: BaseViewState) {
        when (state) {
            is ReceiptViewState.OnFileSaved -> {
                fragment.detailsDialog?.dismiss()
                fragment.receiptViewModel.apply {
                    fragment.navController?.navigate(ActionParser.parseNavigationUri(Action("PDF_VIEWER", hashMapOf("arg_pdf_dir" to currentFile.absolutePath))))
                    // Resetting the state to null means the OnFileSaved state is not seen again
                    // when the view state is observed later, so the viewer does not open twice.
                    viewState.value = null
                }
            }
        }
    }
}
