/*
 * Sets the spacing around topup list rows based on their view type. Every row gets simpleSpace on
 * the left and right and the small spacing below. A row whose view type equals the index of the
 * topup header class or the Q&A header class in itemClasses also gets simpleSpace on top and the
 * micro spacing below.
 */
package kz.dorvovik.topup.presentation.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem
import unnamed.ComposeNodeSupport

/**
 * The order of itemClasses must match the adapter's view-type numbering, because each view type is
 * compared with an index into this array.
 */
internal class TopupItemDecorator(
    private val itemClasses: Array<out Class<*>>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, itemViewType is null and never equals an index, so the row keeps the
        // default spacing.
        val itemViewType = parent.adapter?.getItemViewType(position)
        // Classes are matched by simple name. For example, with itemClasses = [Header,
        // OtherAppItem, …], headerId is 0, so rows of view type 0 get header spacing. If the class
        // is absent, the index is -1.
        val headerId = itemClasses.indexOfFirst { it.simpleName == TopupDisplayItem.Header::class.java.simpleName }
        val qnaHeaderId = itemClasses.indexOfFirst { it.simpleName == QnaDisplay.QnaHeader::class.java.simpleName }
        outRect.apply {
            left = ComposeNodeSupport.getDimension(parent, R.dimen.simpleSpace).toInt()
            right = ComposeNodeSupport.getDimension(parent, R.dimen.simpleSpace).toInt()
            bottom = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingSmall).toInt()
            // Header rows get top spacing and a smaller bottom gap
            if (headerId == itemViewType) {
                top = ComposeNodeSupport.getDimension(parent, R.dimen.simpleSpace).toInt()
                bottom = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingMicro).toInt()
            } else if (qnaHeaderId == itemViewType) {
                top = ComposeNodeSupport.getDimension(parent, R.dimen.simpleSpace).toInt()
                bottom = ComposeNodeSupport.getDimension(parent, R.dimen.defaultSpacingMicro).toInt()
            }
        }
    }

}
