/*
 * Predicate that matches extra rows; collectInviterInfo passes it to removeAll to drop them.
 */
package kz.dorvovik.referral.presentation.viewmodel

import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

internal fun ReferralViewModel.isExtraItem(item: DisplayItem) = item is ReferralDisplay.ExtraItem
