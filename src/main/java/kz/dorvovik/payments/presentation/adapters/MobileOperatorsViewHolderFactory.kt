/*
 * Registers the mobile operator row with the display adapter framework: types pairs
 * MobileOperatorsViewHolder with its layout resource, and models names FieldModel as the item
 * class it handles. Both getters build a new array on each access.
 */
package kz.dorvovik.payments.presentation.adapters

import kz.dorvovik.payments.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class MobileOperatorsViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            Pair(MobileOperatorsViewHolder::class.java, R.layout.item_mobile_operators_bottom_sheet_dialog),
        )

    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(MobileOperatorsViewHolder.FieldModel::class.java)

}
