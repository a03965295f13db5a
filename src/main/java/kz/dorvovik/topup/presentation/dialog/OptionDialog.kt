/*
 * Shows a bottom sheet with delete, edit and cancel buttons. Delete and edit are reported to an
 * optional listener before the sheet closes. Cancel only closes the sheet.
 */
package kz.dorvovik.topup.presentation.dialog

import android.app.Dialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.topup.presentation.databinding.DialogOptionBinding

class OptionDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set by the host before showing the sheet. If it is null, delete and edit just close the
     * sheet.
     */
    var listener: OptionDialogListener? = null

    private val binding: DialogOptionBinding by viewBinding(CreateMethod.INFLATE)
    override fun onDestroyView() {
        // Cleared when the view is destroyed, so the sheet keeps no reference to the host
        // afterwards.
        listener = null
        super.onDestroyView()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setContentView(binding.root)

        binding.deleteBtn.setSafeOnClickListener {
            // The listener is called before dismiss(), so the host gets the choice first.
            listener?.onDeleteClick()
            dismiss()
        }

        binding.editBtn.setSafeOnClickListener {
            listener?.onEditClick()
            dismiss()
        }

        binding.cancelBtn.setSafeOnClickListener {
            dismiss()
        }
    }
}
