/*
 * Adds vertical spacing below every list row, and larger spacing above and below rows whose
 * adapter view type equals QnaHeader's index in the supplied models array.
 */
package kz.dorvovik.feature_qna.presentation.viewHolders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.feature_qna.R
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

class QnaItemDecorator(
    val models: Array<Class<out DisplayItem>>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // This is null when the RecyclerView has no adapter, and null never equals the header
        // index.
        val itemViewType: Int? = parent.getAdapter()?.getItemViewType(itemPosition)
        outRect.bottom = parent.resources.getDimension(R.dimen.spacing_1x).toInt()
        // The header's view type is its index in the models array
        val expertHeaderIndex = models.indexOfFirst { it.simpleName == QnaDisplay.QnaHeader::class.java.simpleName }
        // For header rows, this replaces the default bottom spacing set above.
        if (itemViewType == expertHeaderIndex) {
            outRect.top = parent.resources.getDimension(R.dimen.spacing_8x).toInt()
            outRect.bottom = parent.resources.getDimension(R.dimen.spacing_12x).toInt()
        }
    }
}
