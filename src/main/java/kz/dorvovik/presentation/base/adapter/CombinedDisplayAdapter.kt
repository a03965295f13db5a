/*
 * Merges two view holder factories into one by concatenating their models and types arrays, first
 * before second. View types of the second factory are shifted: if first has 2 models, second's
 * model 0 maps to view type 2.
 */
package kz.dorvovik.presentation.base.adapter

import kz.dorvovik.presentation.base.adapter.displayAdapter.BaseDisplayViewHolderFactory
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class CombinedDisplayAdapter(
    private val first: BaseDisplayViewHolderFactory,
    private val second: BaseDisplayViewHolderFactory
) : BaseDisplayViewHolderFactory() {

    /**
     * Each get builds a new array. Each factory must have models and types of equal length, or the
     * second factory's indices drift apart.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = first.models + second.models

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = first.types + second.types
}
