/*
 * Binds an extra row so that a tap anywhere on it calls onExtraClick on the item's listener. Items
 * of other types are ignored, and a null listener makes the tap do nothing.
 */
package kz.dorvovik.referral.presentation.viewHolders

import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.referral.presentation.databinding.RecyclerItemExtraBinding
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class ExtraViewHolder(
    override val containerView: View,
) : DisplayViewHolder(containerView) {

    /**
     * Looked up once per holder and reused on every bind.
     */
    private val binding = RecyclerItemExtraBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ReferralDisplay.ExtraItem) {
            binding.root.setSafeOnClickListener {
                item.listener?.onExtraClick()
            }
        }
    }
}
