/*
 * Declares the single action-button item for the base display-adapter factory: its models array
 * names the ActionButton model, and its types array pairs ActionButtonViewHolder with the
 * item_action_button layout used to create it.
 */
package kz.dorvovik.dashboard.presentation.adapters

import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class ActionButtonHolderFactory : BaseDisplayViewHolderFactory() {
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            ActionButtonViewHolder.ActionButton::class.java,
        )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            ActionButtonViewHolder::class.java to R.layout.item_action_button,
        )
}
