/*
 * Shows a bottom sheet listing the transfer ways passed in the fragment arguments, and reports the
 * tapped one to reasonListener before closing. setupDialog turns each way into a DestinationModel
 * row, hands the rows to a DisplayAdapter built with DestinationHolderFactory, and sets the
 * inflated layout as the dialog's content.
 */
package kz.dorvovik.visaAliasImpl.fragments

import android.app.Dialog

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.visaAliasApi.network.model.VisaAliasTransferWay
import kz.dorvovik.visaAliasImpl.databinding.DialogChoiceTransferBinding
import kz.dorvovik.visaAliasImpl.fragments.recycler.DestinationHolderFactory
import kz.dorvovik.visaAliasImpl.fragments.recycler.DestinationModel

@Suppress("UNCHECKED_CAST")
class ChoiceFragmentBottomDialog: BaseBottomSheetDialogFragment() {

    companion object

    interface OnChooseReasonListener {
        fun onChooseReason(reason: VisaAliasTransferWay)
    }

    private val binding: DialogChoiceTransferBinding by viewBinding(CreateMethod.INFLATE)

    private val choiceData by lazy {
        // Null when there are no arguments or the key is absent, which leaves the sheet with no
        // rows.
        arguments?.getSerializable("ARG_CHOICE_DATA") as List<VisaAliasTransferWay>?
    }

    private val destinationItems by lazy { arrayListOf<DestinationModel>() }

    /**
     * If this is still null when a row is tapped, the tap only dismisses the sheet.
     */
    var reasonListener: OnChooseReasonListener? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Each row's label is the destination, or the type's name when the destination is null.
        choiceData?.forEach { significantPart ->
            destinationItems.add(DestinationModel(
                text = significantPart.destination ?: significantPart.type.name,
                onClick = {
                    reasonListener?.onChooseReason(significantPart)
                    dismiss()
                }))
        }
        val adapter = DisplayAdapter(
            DestinationHolderFactory()
        )
        adapter.addItems(destinationItems)
        binding.recyclerView.adapter = adapter

        dialog.setContentView(binding.root)
    }

}
