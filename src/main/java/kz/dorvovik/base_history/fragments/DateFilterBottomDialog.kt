/*
 * Shows a bottom sheet with five period options, each mapped to one DateFilter value. A tap
 * reports that value through filterCallback and then closes the sheet.
 */
package kz.dorvovik.base_history.fragments

import android.app.Dialog
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.base_history.databinding.DialogDateFilterBinding
import kz.dorvovik.base_history.models.DateFilter
import kz.dorvovik.base_history.models.DateFilter.CURRENT_MONTH
import kz.dorvovik.base_history.models.DateFilter.HALF_YEAR
import kz.dorvovik.base_history.models.DateFilter.OTHER_PERIOD
import kz.dorvovik.base_history.models.DateFilter.THREE_MONTHS
import kz.dorvovik.base_history.models.DateFilter.YEAR
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment

class DateFilterBottomDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set by the caller before show. If it is null, choosing an option only dismisses the sheet.
     */
    var filterCallback: ((DateFilter) -> Unit)? = null
    private val binding: DialogDateFilterBinding by viewBinding(CreateMethod.INFLATE)

    fun selectFilter(filter: DateFilter) {
        filterCallback?.invoke(filter)
        dismiss()
    }

    /**
     * The option views are bound to CURRENT_MONTH, THREE_MONTHS, HALF_YEAR, YEAR and OTHER_PERIOD
     * in that order, and the binding root becomes the dialog's content.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        binding.firstOption.setOnClickListener { selectFilter(CURRENT_MONTH) }
        binding.secondOption.setOnClickListener { selectFilter(THREE_MONTHS) }
        binding.thirdOption.setOnClickListener { selectFilter(HALF_YEAR) }
        binding.fourthOption.setOnClickListener { selectFilter(YEAR) }
        binding.fifthOption.setOnClickListener { selectFilter(OTHER_PERIOD) }
        dialog.setContentView(binding.root)
    }

    companion object
}
