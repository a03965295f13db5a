/*
 * Registers FieldModel as the display item handled here and pairs ItemBottomSheetDialogViewHolder
 * with the item_simple_text layout, whose ItemSimpleTextBinding the holder binds to.
 */
package kz.dorvovik.presentation.widget

import kz.dorvovik.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ItemBottomSheetDialogViewHolderFactory : BaseDisplayViewHolderFactory() {
    override val models = arrayOf<Class<out DisplayItem>>(
        ItemBottomSheetDialogViewHolder.FieldModel::class.java
    )

    override val types = arrayOf<Pair<Class<out DisplayViewHolder>, Int>>(
        ItemBottomSheetDialogViewHolder::class.java to R.layout.item_simple_text
    )
}
