/*
 * Adds spacing around each history row according to its view type. Date headers get a medium gap
 * above and a large one below. Every other row gets a small gap above and below. All rows get the
 * same medium horizontal inset.
 */
package kz.dorvovik.history.presentation.adapters

import kz.dorvovik.R
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.history.presentation.widget.HistoryViewType
import unnamed.ComposeNodeSupport

class HistoryItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps whatever offsets
        // outRect already holds.
        if (position < 0) {
            return
        }

        // With no adapter attached, viewType is null, which is not the date type, so the row gets
        // transaction spacing.
        val viewType = parent.adapter?.getItemViewType(position)
        if (viewType != HistoryViewType.VIEW_TYPE_DATE.value) {
            outRect.top = ComposeNodeSupport.getDimension(parent, R.dimen.spacing_small).toInt()
            outRect.bottom = ComposeNodeSupport.getDimension(parent, R.dimen.spacing_small).toInt()
        } else {
            outRect.top = ComposeNodeSupport.getDimension(parent, R.dimen.spacing_medium).toInt()
            outRect.bottom = ComposeNodeSupport.getDimension(parent, R.dimen.spacing_large).toInt()
        }
        outRect.left = ComposeNodeSupport.getDimension(parent, R.dimen.spacing_medium).toInt()
        outRect.right = ComposeNodeSupport.getDimension(parent, R.dimen.spacing_medium).toInt()
    }
}
