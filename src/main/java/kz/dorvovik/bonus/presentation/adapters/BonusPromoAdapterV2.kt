/*
 * Binds promo entries to list rows. The base adapter gets each row's view from getItemViewBinding,
 * and onBindViewHolder fills it from the entry at that position in the base's items list. The
 * click listener is only handed on to BaseAdapter.
 */
package kz.dorvovik.bonus.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dorvovik.bonus.domain.entity.promo.BonusPromoEntityV2
import kz.dorvovik.bonus.presentation.databinding.RecyclerItemPromoV2Binding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener

class BonusPromoAdapterV2(
    listener: OnListItemClickListener<BonusPromoEntityV2>
) : BaseAdapter<BonusPromoEntityV2, RecyclerItemPromoV2Binding>(itemClickListener = listener) {
    override fun getItemViewBinding(parent: ViewGroup, viewType: Int) =
        RecyclerItemPromoV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast throws ClassCastException if a holder carries another binding type.
        with(holder.binding as RecyclerItemPromoV2Binding) {
            val item = items[position]
            iconView.loadIcon(url = item.backgroundImage)
            title.text = item.title?.getTextOrKey()
            // A null formatted value prints as "0%", and a value formatted as "15" prints "15%".
            titleText.text = "${item.amountOfBonusPercent.getFormattedValue ?: "0"}%"
        }
    }
}
