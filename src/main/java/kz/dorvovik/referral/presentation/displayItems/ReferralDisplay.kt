/*
 * Defines the row kinds a referral screen's display list can hold. Each subtype is one row kind:
 * most wrap a HeaderDisplayItem, a stage list or a listener, while the two objects carry no data.
 */
package kz.dorvovik.referral.presentation.displayItems

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.referral.data.api.network.dto.Stage
import kz.dorvovik.referral.presentation.viewHolders.HeaderListener

sealed class ReferralDisplay : DisplayItem() {

    class ReferralHeaderItem(
        var item: HeaderDisplayItem?
    ) : ReferralDisplay()

    class LockedItem(
        var item: HeaderDisplayItem?
    ) : ReferralDisplay()

    /**
     * A single shared instance, so LoaderViewHolder recognises it with an is check.
     */
    object LoaderItem : ReferralDisplay()

    object InviterRequirementItem : ReferralDisplay()

    class InviterHeaderItem(
        var item: HeaderDisplayItem?
    ) : ReferralDisplay()

    class RequirementsItem(
        var item: List<Stage>
    ) : ReferralDisplay()

    class ExtraItem(
        var listener: HeaderListener?
    ) : ReferralDisplay()
}
