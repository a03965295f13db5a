/*
 * Registers the card-area items (balance, virtual card offer, pending card, the card itself and a
 * new-year banner) with their holders and layouts. Creation goes to the base factory for every
 * view type except the virtual card. For that type, a VirtualCardWidget is built in code and
 * handed to the holder's constructor by reflection. The types array is looked up by viewType as an
 * index, so the order of its entries decides which holder each viewType builds.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.ViewGroup

import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.adapters.newyear2023.CardNewYearViewHolder
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayAdapter
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class CardsViewHolderFactory : BaseDisplayViewHolderFactory() {
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            CurrentBalanceViewHolder.CurrentBalance::class.java,
            OpenVirtualCardViewHolder.OpenVirtualCard::class.java,
            VirtualCardPendingViewHolder.VirtualCardPending::class.java,
            VirtualCardWidget.VirtualCard::class.java,
            CardNewYearViewHolder.NewYearBanner::class.java,
        )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            CurrentBalanceViewHolder::class.java to R.layout.item_current_balance,
            OpenVirtualCardViewHolder::class.java to R.layout.item_open_virtual_card,
            VirtualCardPendingViewHolder::class.java to R.layout.item_open_virtual_card,
            VirtualCardViewHolder::class.java to R.layout.item_virtual_card,
            CardNewYearViewHolder::class.java to R.layout.item_new_year,
        )

    override fun createViewHolder(
        root: ViewGroup,
        viewType: Int,
        displayAdapter: DisplayAdapter
    ): DisplayViewHolder {
        // The virtual card holder wraps a widget created in code instead of an inflated layout
        if (types[viewType].first == VirtualCardViewHolder::class.java) {
            val cardWidget = VirtualCardWidget(root.context).apply {
                // A view made in code gets no layout params from an inflating parent, so width
                // fills the list and height follows the content.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Takes the first declared constructor and passes the widget as its only argument, so
            // that constructor must accept a single view or newInstance throws.
            return (types[viewType].first)
                .constructors.first().newInstance(cardWidget) as DisplayViewHolder
        }

        return super.createViewHolder(root, viewType, displayAdapter)
    }
}
