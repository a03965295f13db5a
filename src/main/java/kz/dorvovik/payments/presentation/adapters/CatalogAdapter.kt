/*
 * Shows payment catalog entries as list rows on top of BaseAdapter, which asks this class for a
 * diff callback, a row binding and per-position binding. The diff matches entries by catalogId, so
 * an entry whose other fields changed still counts as the same item. Each row shows a title, an
 * optional caption and an icon taken from the entry's code.
 */
package kz.dorvovik.payments.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import kz.dorvovik.payments.domain.entity.payment.PaymentCatalogEntity
import kz.dorvovik.payments.presentation.R
import kz.dorvovik.payments.presentation.databinding.ItemCatalogBinding
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.BaseDiffCallback
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener

class CatalogAdapter(
    listener: OnListItemClickListener<PaymentCatalogEntity>
) : BaseAdapter<PaymentCatalogEntity, ItemCatalogBinding>(itemClickListener = listener) {

    override fun getDiffCallback(
        oldList: List<PaymentCatalogEntity>,
        newList: List<PaymentCatalogEntity>
    ): BaseDiffCallback<PaymentCatalogEntity> {
        return object : BaseDiffCallback<PaymentCatalogEntity>(oldList, newList) {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].catalogId == newList[newItemPosition].catalogId
            }
        }
    }

    override fun getItemViewBinding(parent: ViewGroup, viewType: Int): ItemCatalogBinding {
        return ItemCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // Both casts assume BaseAdapter holds PaymentCatalogEntity items and builds holders from
        // getItemViewBinding; any other type throws ClassCastException.
        val item = items[position] as PaymentCatalogEntity
        val view = holder.binding as ItemCatalogBinding

        with(view) {
            titleText.text = item.title?.getText
            captionText.apply {
                // The caption is GONE, taking no space, when the message is null, empty or only
                // whitespace, so a message of "  " hides it.
                visibility = View.GONE.takeIf { item.description?.message.isNullOrBlank() } ?: View.VISIBLE
                text = item.description?.message
            }
            iconView.apply {
                // Without a code the row shows the placeholder, not a recycled row's icon.
                item.code?.let { loadIcon(url = it) } ?: run {
                    // Clearing first cancels any pending Glide load on this recycled view, so a
                    // late icon cannot replace the placeholder.
                    Glide.with(this).clear(this)
                    setImageResource(R.drawable.ic_bank_placeholder)
                }
            }
        }
    }

}
