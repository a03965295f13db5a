/*
 * Bottom sheet that shows role hint texts taken from an IdentificationV2Response in its arguments
 * and closes when confirmed. setupDialog fills the text views, wires the button and then sets the
 * inflated root as the dialog content.
 */
package kz.dorvovik.identification.presentation.faceliveness.fragment

import android.app.Dialog

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.identification.data.api.network.dto.IdentificationV2Response
import kz.dorvovik.identification.presentation.faceliveness.databinding.DialogIdentificationRoleBinding
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment

internal class IdentificationRoleBottomDialog : BaseBottomSheetDialogFragment() {

    private val binding: DialogIdentificationRoleBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Read once, on first access; it stays null if arguments or the entry are missing, so both
     * texts are null.
     */
    private val roleData: IdentificationV2Response? by lazy { arguments?.getParcelable(ARG_ID_ROLE_DATA) }

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding.subtitleText.text = roleData?.hintTitle?.messageOrKey
        binding.titleText.text = roleData?.hintDescription?.messageOrKey
        binding.confirmButton.setOnClickListener { dismiss() }
        dialog.setContentView(binding.root)
    }

    companion object {
        /**
         * Arguments key read by roleData.
         */
        private const val ARG_ID_ROLE_DATA: String = "ARG_ID_ROLE_DATA"
    }
}
