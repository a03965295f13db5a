/*
 * Lists third-party banks in a single row layout. Each row shows the entry's title text and an
 * icon loaded from its bankCode.
 */
package kz.dorvovik.topup.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kz.dorvovik.presentation.base.adapter.BaseAdapter
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.extensions.loadImage
import kz.dorvovik.topup.domain.entity.ThirdPartyBankItemEntity
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.RecyclerItemThirdBankBinding

class ThirdBanksAdapter(
    listener: OnListItemClickListener<ThirdPartyBankItemEntity>,
) : BaseAdapter<
        ThirdPartyBankItemEntity,
        RecyclerItemThirdBankBinding
        >(itemClickListener = listener) {

    override fun getItemViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerItemThirdBankBinding {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        return RecyclerItemThirdBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // The cast holds because getItemViewBinding inflates only RecyclerItemThirdBankBinding.
        val binding = holder.binding as RecyclerItemThirdBankBinding
        val item = items[position]
        binding.titleText.text = item.title.getText
        val image = binding.iconImage
        // A null bankCode sets the placeholder drawable explicitly. This also replaces any icon a
        // recycled row kept from an earlier bank.
        item.bankCode?.let {
            image.loadImage(it)
        } ?: run {
            image.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_bank_placeholder
                )
            )
        }
    }
}
