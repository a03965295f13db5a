/*
 * Supplies the footer row of the scan result list, with ScanResultFooter as its item type and a
 * holder that only binds its layout.
 */
package kz.dorvovik.identification.presentation.document.adapters

import android.view.View

import kz.dorvovik.identification.presentation.document.databinding.ItemScanDocumentResultFooterBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ScanResultFooterViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    val binding = ItemScanDocumentResultFooterBinding.bind(containerView)

    /**
     * Binds nothing per item, so the footer shows only what its layout defines, whatever item or
     * position arrives.
     */
    override fun bind(item: Any, position: Int) {
    }

    class ScanResultFooter : DisplayItem()
}
