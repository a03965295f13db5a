/*
 * Declares the three scan result item classes, along with the holder class and layout resource
 * that render each, through two overridden arrays.
 */
package kz.dorvovik.identification.presentation.document.adapters

import kz.dorvovik.identification.presentation.document.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ScanResultViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Entries here and in types line up by index: header, result, then footer. Keep both
     * lists in the same order.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            ScanResultHeaderViewHolder.ScanResultHeader::class.java,
            ScanResultViewHolder.ScanResult::class.java,
            ScanResultFooterViewHolder.ScanResultFooter::class.java
        )

    /**
     * Each pair couples a holder class with the layout it binds, for example ScanResultViewHolder
     * with item_scan_document_result; both getters build a fresh array on every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            Pair(ScanResultHeaderViewHolder::class.java, R.layout.item_scan_document_result_header),
            Pair(ScanResultViewHolder::class.java, R.layout.item_scan_document_result),
            Pair(ScanResultFooterViewHolder::class.java, R.layout.item_scan_document_result_footer)
        )
}
