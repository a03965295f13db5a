/*
 * Sets the spacing around each row of a RecyclerView that mixes header rows and detail rows. Every
 * row gets side and bottom margins. A row gets header spacing only when its adapter view type
 * equals the index of the Header class in the models array, so that array must list classes in
 * view-type order.
 */
package kz.dorvovik.attachbalance.presentation.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import kz.dorvovik.attachbalance.presentation.R
import kz.dorvovik.attachbalance.presentation.widget.DetailedDisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

import unnamed.ComposeNodeSupport

class DetailedItemDecorator(
    @JvmField val models: Array<Class<out DisplayItem>>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The view type is null when the list has no adapter yet; in that case only the common
        // margins apply.
        val childPosition = parent.getChildAdapterPosition(view)
        val viewType: Int? = parent.adapter?.getItemViewType(childPosition)

        /**
         * Отступ между компонентами
         */
        with(outRect) {
            left = ComposeNodeSupport.getDimension(parent, R.dimen.margin_8).toInt()
            right = ComposeNodeSupport.getDimension(parent, R.dimen.margin_8).toInt()
            bottom = ComposeNodeSupport.getDimension(parent, R.dimen.margin_16).toInt()
        }

        // The index is -1 if no class in models has Header's simple name, and then no view type
        // can match it. With the factory's order, Header is at index 0.
        val headerIndex: Int =
            models.indexOfFirst {
                it.simpleName == DetailedDisplayItem.Header::class.java.simpleName
            }

        if (viewType != null) {
            // Example: a row of view type 0 ends up with a top of margin_32 and a bottom of
            // margin_8, which replaces margin_16.
            if (viewType == headerIndex) {
                /**
                 * Отступы для Header
                 */
                with(outRect) {
                    top = ComposeNodeSupport.getDimension(parent, R.dimen.margin_32).toInt()
                    bottom = ComposeNodeSupport.getDimension(parent, R.dimen.margin_8).toInt()
                }
            }
        }

    }
}
