/*
 * Registers the dashboard's section items (action buttons, cashback, new-year and overdraft
 * sections) for the base display-adapter factory. The models array names the item classes. The
 * types array pairs each section holder with its section layout. Creation is left entirely to the
 * base factory.
 */
package kz.dorvovik.dashboard.presentation.adapters

import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.adapters.newyear2023.SectionNewYearViewHolder
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class DashboardHolderFactory : BaseDisplayViewHolderFactory() {
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            SectionActionButtonViewHolder.SectionActionButton::class.java,
            SectionCashbackViewHolder.SectionCashback::class.java,
            SectionNewYearViewHolder.NewYearSection::class.java,
            SectionOverdraftViewHolder.SectionOverdraft::class.java,
        )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            SectionActionButtonViewHolder::class.java to R.layout.section_action_button,
            SectionCashbackViewHolder::class.java to R.layout.section_cashback,
            SectionNewYearViewHolder::class.java to R.layout.section_new_year,
            SectionOverdraftViewHolder::class.java to R.layout.section_overdraft,
        )
}
