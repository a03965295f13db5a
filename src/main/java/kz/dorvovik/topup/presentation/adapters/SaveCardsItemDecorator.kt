/*
 * Sets spacing for saved-card rows. Every row gets a size_16 top offset, a size_80 bottom offset
 * and size_24 side offsets. The row at adapter position 0 gets a size_80 top offset instead.
 */
package kz.dorvovik.topup.presentation.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.topup.presentation.R
import unnamed.ComposeNodeSupport

class SaveCardsItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Returns NO_POSITION (-1) for a view no longer tied to an adapter item, such as one being
        // removed, and that view keeps the default offsets.
        val position = parent.getChildAdapterPosition(view)
        // toInt truncates each dimension to whole pixels.
        outRect.top = ComposeNodeSupport.getDimension(parent, R.dimen.size_16).toInt()
        outRect.bottom = ComposeNodeSupport.getDimension(parent, R.dimen.size_80).toInt()
        outRect.left = ComposeNodeSupport.getDimension(parent, R.dimen.size_24).toInt()
        outRect.right = ComposeNodeSupport.getDimension(parent, R.dimen.size_24).toInt()
        // The first item gets a larger top offset
        if (position == 0) {
            outRect.top = ComposeNodeSupport.getDimension(parent, R.dimen.size_80).toInt()
        }
    }
}
