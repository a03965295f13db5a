/*
 * Shows saved-card entries as two row kinds, an add-card row and a card row. getItemViewType picks
 * the kind from the entry's subtype, and getItemViewBinding inflates the matching layout.
 * onBindViewHolder wires the add row to addCardClick. It fills a card row with the bank image,
 * title, card number coloured by expiry, and either an option or an edit button. Every click goes
 * to the SaveCardAdapterListener passed to the constructor.
 */
package kz.dorvovik.topup.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.extensions.loadImage
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.topup.domain.entity.SavedCardsItemEntity
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.ItemAddCardBinding
import kz.dorvovik.topup.presentation.databinding.ItemSavedCardBinding

class SavedCardAdapter(
    listener: SaveCardAdapterListener<SavedCardsItemEntity>,
) : BaseAdapter<SavedCardsItemEntity, ViewBinding>(itemClickListener = listener) {

    /**
     * View type ids are 0 for AddCard rows and 1 for Card rows. getItemViewBinding inflates a card
     * row for any type other than addType.
     */
    private val cardType = 1
    private var addType = 0

    override fun getItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return if (viewType == addType) {
            ItemAddCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemSavedCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so AddCard and Card must cover every SavedCardsItemEntity
        // subtype.
        return when (items[position]) {
            is SavedCardsItemEntity.AddCard -> addType
            is SavedCardsItemEntity.Card -> cardType
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        val item = items[position]
        val binding = holder.binding
        if (binding is ItemAddCardBinding) {
            // The cast to SaveCardAdapterListener holds because the constructor accepts only that
            // type.
            binding.root.setSafeOnClickListener {
                (itemClickListener as SaveCardAdapterListener<SavedCardsItemEntity>).addCardClick()
            }
        } else if (binding is ItemSavedCardBinding && item is SavedCardsItemEntity.Card) {
            binding.run {
                with(item) {
                    // A null image hides bankImg; otherwise bankImg is made visible and the image
                    // is loaded into it.
                    image?.let {
                        bankImg.isVisible = true
                        bankImg.loadImage(it)
                    } ?: run { bankImg.isVisible = false }
                    titleText.text = title
                    cardNumberText.text = pan
                    // Expired cards draw the number in R.color.alone and other cards in
                    // R.color.tokio. Both branches set a colour, so a recycled row never keeps the
                    // previous card's colour.
                    if (item.expired) {
                        cardNumberText.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.alone
                            )
                        )
                    } else {
                        cardNumberText.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.tokio
                            )
                        )
                    }
                    // Saved cards show the option button unless isPay is set and always hide the
                    // edit button. Unsaved cards show only the edit button.
                    if (isSaved) {
                        optionBtn.isVisible = !isPay
                        editBtn.isVisible = false
                        // position is the value captured at bind time and is passed unchanged to
                        // the callback.
                        optionBtn.setSafeOnClickListener {
                            (itemClickListener as SaveCardAdapterListener<SavedCardsItemEntity>).onOptionClick(
                                item,
                                position
                            )
                        }
                    } else {
                        optionBtn.isVisible = false
                        editBtn.isVisible = true
                        editBtn.setSafeOnClickListener {
                            (itemClickListener as SaveCardAdapterListener<SavedCardsItemEntity>).onEditClick(
                                item,
                                position
                            )
                        }
                    }
                }
            }
        }
    }
}
