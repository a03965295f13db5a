/*
 * Type check that is true only for InviterRequirementItem entries, for use as a display-list
 * predicate.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

internal fun ReferralViewModel.isInviterRequirementItem(item: DisplayItem) =
    item is ReferralDisplay.InviterRequirementItem
