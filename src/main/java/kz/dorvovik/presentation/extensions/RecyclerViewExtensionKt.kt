/*
 * Adds transparent gaps between RecyclerView items and gives view holders short access to their
 * context and strings. addSpacingDivider sizes a transparent drawable to the spacing dimension and
 * sets it on a DividerItemDecoration. That decoration offsets each item by the drawable's size
 * along the given orientation, except for the last item.
 */
package kz.dorvovik.presentation.extensions

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addSpacingDivider(@DimenRes spacingRes: Int, orientation: Int) {
    // No spacing is added after the last item
    val skipLast = true
    val decoration = object : DividerItemDecoration(context, orientation) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val itemCount = state.itemCount
            // The last adapter position gets an empty rect, so with 5 items only positions 0 to 3
            // get the gap.
            if (skipLast && position == itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
    val recyclerBottomSpace: Int = context.resources.getDimensionPixelSize(spacingRes)

    val shapeDrawable = GradientDrawable().apply {
        // The colour is transparent, so the divider adds space but draws nothing visible.
        setColor(ContextCompat.getColor(context, android.R.color.transparent))
        // Width and height are both set, so the gap has the same size for vertical and horizontal
        // orientations.
        setSize(recyclerBottomSpace, recyclerBottomSpace)
    }

    // Replaces the theme divider that the DividerItemDecoration constructor loads, so the spacing
    // size is taken from this drawable.
    decoration.setDrawable(shapeDrawable)
    addItemDecoration(decoration)
}

fun RecyclerView.ViewHolder.getHolderContext(): Context {
    return this.itemView.context
}

fun RecyclerView.ViewHolder.getHolderString(id: Int): String {
    return this.getHolderContext().getString(id)
}
