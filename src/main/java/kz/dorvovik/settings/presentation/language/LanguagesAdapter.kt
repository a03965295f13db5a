/*
 * Shows each Language as a simple text row holding its serverValue. The diff callback compares
 * entries by enum ordinal, so the identity and content checks always agree.
 */
package kz.dorvovik.settings.presentation.language

import android.view.LayoutInflater
import android.view.ViewGroup

import kz.dorvovik.feature_locale.Language
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.databinding.ItemSimpleTextBinding

class LanguagesAdapter(
items: List<Language>,
itemClickListener: OnListItemClickListener<Language>,
) : BaseAdapter<Language, ItemSimpleTextBinding>(
items,
itemClickListener,
)
{
override fun getItemViewBinding(
    parent: ViewGroup,
    viewType: Int
): ItemSimpleTextBinding {
    val context = parent.context
    val layoutInflater = LayoutInflater.from(context)
    // Passing parent without attaching lets the row take the parent's layout params, while the
    // list adds the view itself.
    return ItemSimpleTextBinding.inflate(layoutInflater, parent, false)
}

override fun onBindViewHolder(
    holder: BaseViewHolder,
    position: Int,
) {
    val item = items[position]
    (holder.binding as ItemSimpleTextBinding).apply {
        secondTextView.text = item.serverValue
    }
}

override fun getDiffCallback(
    oldList: List<Language>,
    newList: List<Language>
) = object : BaseDiffCallback<Language>(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].ordinal == newList[newItemPosition].ordinal

    // An enum entry's fields are fixed for its ordinal, so a matched item never counts as changed.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].ordinal == newList[newItemPosition].ordinal
}
}
