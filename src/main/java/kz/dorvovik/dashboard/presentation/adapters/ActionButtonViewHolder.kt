/*
 * Binds an ActionButton item to a recycled card view by setting the card colour, icon and title,
 * and forwarding clicks to the item's callback. The holder keeps the card's starting colour so
 * that each bind can restore it after an earlier item turned the card white.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.View

import androidx.core.content.ContextCompat

import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.domain.entity.DashboardSubItemDataEntity
import kz.dorvovik.dashboard.presentation.databinding.ItemActionButtonBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ActionButtonViewHolder(containerView: View): DisplayViewHolder(containerView) {
    private val binding = ItemActionButtonBinding.bind(containerView)
    /**
     * Read once at construction, before any bind has changed the card, so it holds the layout's
     * own background colour.
     */
    private val defaultCardColor = binding.card.cardBackgroundColor

    override fun bind(item: Any, position: Int) {
        // Items of any other type are ignored and leave the views exactly as the previous bind
        // left them.
        if (item !is ActionButton) return

        binding.apply {
            // Only the new-year title key switches the card to white. Every other item gets the
            // card's original background colour back.
            if (item.isActionNewYear()) {
                card.setCardBackgroundColor(
                    ContextCompat.getColor(root.context, kz.dorvovik.designsystem.R.color.white)
                )
            } else {
                card.setCardBackgroundColor(defaultCardColor)
            }

            image.loadIcon(url = item.data.image)
            titleText.text = item.data.title.message

            // The listener is replaced on every bind, so a recycled holder always reports the
            // redirect of the item it currently shows.
            itemView.setOnClickListener {
                item.onItemClick.invoke(item.data.redirect)
            }
        }
    }

    data class ActionButton(
        val data: DashboardSubItemDataEntity,
        val onItemClick: (Action) -> Unit
    ) : DisplayItem() {
        /**
         * Compares the title key to the constant exactly, so any other key, including a
         * differently cased one, keeps the default colour.
         */
        fun isActionNewYear() = data.title.key == TYPE_NEW_YEAR
        companion object {
            const val TYPE_NEW_YEAR = "dashboard.actionb.ny2023"
        }
    }
}
