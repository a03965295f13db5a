/*
 * Fills promo rows with an image, a title and a description, and tints each row with a color
 * chosen by its position from a fixed list. getItemViewBinding inflates each row and
 * onBindViewHolder fills it from the base's items list. No click listener is passed to the base.
 */
package kz.dorvovik.bonus.presentation.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dorvovik.bonus.domain.entity.promo.BonusPromoEntity
import kz.dorvovik.bonus.presentation.ConstantsBonus
import kz.dorvovik.bonus.presentation.databinding.RecyclerItemPromoBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter

class BonusesPromoAdapter : BaseAdapter<BonusPromoEntity, RecyclerItemPromoBinding>() {

    private val backgroundColors = ConstantsBonus.Colors.hexColors

    override fun getItemViewBinding(parent: ViewGroup, viewType: Int) =
        RecyclerItemPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemData = items[position]
        // Colors repeat in a cycle: with four colors, position 5 uses index 1. An empty color list
        // makes rem divide by zero, and Color.parseColor throws IllegalArgumentException on a
        // string it cannot read.
        val currentColor = Color.parseColor(backgroundColors[position.rem(backgroundColors.size)])

        with(holder.binding as RecyclerItemPromoBinding) {
            contentLayout.setBackgroundColor(currentColor)
            iconView.loadIcon(url = itemData.imageUrl)
            titleText.text = itemData.title?.getTextOrKey()
            descriptionText.text = itemData.description?.getTextOrKey()
        }
    }
}
