/*
 * Supplies the header row of the scan result list, where a tap on the title runs the
 * onClickIsMistake callback carried by the ScanResultHeader item.
 */
package kz.dorvovik.identification.presentation.document.adapters

import android.view.View

import kz.dorvovik.identification.presentation.document.databinding.ItemScanDocumentResultHeaderBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ScanResultHeaderViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = ItemScanDocumentResultHeaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ScanResultHeader){
            // Setting the listener replaces any earlier one, so a reused holder calls the latest
            // item's callback.
            binding.titleView.setOnClickListener {
                item.onClickIsMistake()
            }
        }
    }

    data class ScanResultHeader(val onClickIsMistake: () -> Unit) :
        DisplayItem()
}
