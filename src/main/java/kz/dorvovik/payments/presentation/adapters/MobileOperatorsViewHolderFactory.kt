package kz.dorvovik.payments.presentation.adapters

import kz.dorvovik.payments.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class MobileOperatorsViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Pairs this holder with the layout it binds. The layout must contain the views
     * ItemMobileOperatorsBottomSheetDialogBinding.bind expects.
     */
    override fun getTypes(): Array<Pair<Class<out DisplayViewHolder>, Int>> {
        return arrayOf(
            Pair(MobileOperatorsViewHolder::class.java, R.layout.item_mobile_operators_bottom_sheet_dialog),
        )
    }

    /**
     * FieldModel is the only model type this factory declares.
     */
    override fun getModels(): Array<Class<out DisplayItem>> {
        return arrayOf(MobileOperatorsViewHolder.FieldModel::class.java)
    }

}
