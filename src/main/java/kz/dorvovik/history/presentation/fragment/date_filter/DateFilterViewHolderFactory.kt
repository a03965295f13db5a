/*
 * Registers the date row with the shared display adapter by linking the FieldModel item class to
 * DateFilterViewHolder and its row layout.
 */
package kz.dorvovik.history.presentation.fragment.date_filter

import kz.dorvovik.history.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class DateFilterViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Both getters build a new array on every access.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(DateFilterViewHolder.FieldModel::class.java)
    /**
     * Each pair links a holder class to the layout it is inflated from, here the date row layout.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(Pair(DateFilterViewHolder::class.java, R.layout.recycler_item_date_item))

}
