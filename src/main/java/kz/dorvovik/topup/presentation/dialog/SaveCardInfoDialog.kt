/*
 * Shows a bottom sheet with information about saving a card. Its only action is a button that
 * closes the sheet. It reports nothing back to the caller.
 */
package kz.dorvovik.topup.presentation.dialog

import android.app.Dialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.topup.presentation.databinding.DialogSaveCardInfoBinding

class SaveCardInfoDialog : BaseBottomSheetDialogFragment() {

    private val binding: DialogSaveCardInfoBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * The layout is inflated through the binding and set as the dialog content. The click handler
     * is attached after that.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setContentView(binding.root)

        binding.button.setSafeOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
