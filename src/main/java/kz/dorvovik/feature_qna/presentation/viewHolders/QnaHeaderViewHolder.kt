/*
 * Binds a QnaHeader display item's title into the header row's text view and ignores items of any
 * other type.
 */
package kz.dorvovik.feature_qna.presentation.viewHolders

import android.view.View
import kz.dorvovik.feature_qna.databinding.RecyclerItemQnaHeaderBinding
import kz.dorvovik.feature_qna.presentation.displayItems.QnaDisplay
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class QnaHeaderViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {
    val binding = RecyclerItemQnaHeaderBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Other item types leave the view showing whatever it last bound.
        if (item is QnaDisplay.QnaHeader) {
            binding.tvHeader.setText(item.title)
        }
    }
}
