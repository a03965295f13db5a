/*
 * Tells the shared display adapter base which referral display items this list supports and which
 * view holder class and layout serves each. Both getters build a new array on every read.
 */
package kz.dorvovik.referral.presentation.viewHolders

import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.referral.presentation.R
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class ReferralViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * The seven item classes are listed in the same order as their holder entries in types, one to
     * one.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            ReferralDisplay.ReferralHeaderItem::class.java,
            ReferralDisplay.InviterHeaderItem::class.java,
            ReferralDisplay.ExtraItem::class.java,
            ReferralDisplay.InviterRequirementItem::class.java,
            ReferralDisplay.RequirementsItem::class.java,
            ReferralDisplay.LockedItem::class.java,
            ReferralDisplay.LoaderItem::class.java
        )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            ReferralHeaderViewHolder::class.java to R.layout.recycler_referral_header,
            InviterHeaderViewHolder::class.java to R.layout.recycler_item_inviter_header,
            ExtraViewHolder::class.java to R.layout.recycler_item_extra,
            InviterRequirementsViewHolder::class.java to R.layout.recycler_item_requirments,
            RequirementsViewHolder::class.java to R.layout.recycler_item_requirments,
            LockedViewHolder::class.java to R.layout.recycler_item_locked,
            LoaderViewHolder::class.java to R.layout.recycler_item_loader
        )
}
