/*
 * Fills a simple-text row from a DestinationModel by putting its text in the second text view,
 * greying that text with the placeholder colour, and running the model's callback through the
 * guarded click listener.
 */
package kz.dorvovik.visaAliasImpl.fragments.recycler

import android.view.View

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.databinding.ItemSimpleTextBinding
import kz.dorvovik.presentation.extensions.getHolderContext
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

class DestinationViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding: ItemSimpleTextBinding by viewBinding()

    override fun bind(item: Any, position: Int) = with(binding) {
        // Items of any other type are ignored, so the row keeps whatever text and listener it held
        // before.
        if (item is DestinationModel) {
            secondTextView.text = item.text
            secondTextView.setTextColor(ContextCompat.getColor(getHolderContext(), R.color.greyscale_txt_placeholder))
            secondTextView.setSafeOnClickListener {
                item.onClick.invoke()
            }
        }
    }
}
