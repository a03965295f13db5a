/*
 * Publishes inviterItems, adding referralItems as a second list only when hasExtraItem is set.
 */
package kz.dorvovik.referral.presentation.viewmodel

internal fun ReferralViewModel.updateInviterAdapter() {
    state.value = if (hasExtraItem) {
        ReferralVS.OnSetAdapter(inviterItems, referralItems)
    } else {
        ReferralVS.OnSetAdapter(inviterItems)
    }
}
