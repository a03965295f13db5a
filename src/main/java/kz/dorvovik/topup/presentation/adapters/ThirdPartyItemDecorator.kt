/*
 * Sets the spacing around each row of a RecyclerView. Every row gets the small spacing on top,
 * bottom and left and the micro spacing on the right. The row at adapter position 0 uses the micro
 * spacing on its left as well.
 */
package kz.dorvovik.topup.presentation.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.topup.presentation.R
import unnamed.ComposeNodeSupport

internal class ThirdPartyItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.apply {
            top = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingSmall).toInt()
            bottom = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingSmall).toInt()
            left = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingSmall).toInt()
            right = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingMicro).toInt()
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no
            // adapter position, so such a view keeps the small left gap.
            if (position == 0) {
                left = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingMicro).toInt()
            }
        }
    }

}
