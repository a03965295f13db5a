/*
 * Shows personal bonus entries as rows with an image and two texts, and hands the click listener
 * to BaseAdapter. getItemViewBinding inflates each row, and onBindViewHolder fills it from the
 * base's items list at that position.
 */
package kz.dorvovik.bonus.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dorvovik.bonus.domain.entity.bonus.BonusPersonalEntity
import kz.dorvovik.bonus.presentation.databinding.RecyclerItemPersonalItemBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener

class PersonalBonusesAdapter(
    listener: OnListItemClickListener<BonusPersonalEntity>
) : BaseAdapter<BonusPersonalEntity, RecyclerItemPersonalItemBinding>(itemClickListener = listener) {
    override fun getItemViewBinding(parent: ViewGroup, viewType: Int) =
        RecyclerItemPersonalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding as RecyclerItemPersonalItemBinding) {
            iconView.loadIcon(url = item.image)
            // The header goes into valueText and the description goes into titleText.
            valueText.text = item.header.getTextOrKey()
            titleText.text = item.description.getTextOrKey()
        }
    }
}
