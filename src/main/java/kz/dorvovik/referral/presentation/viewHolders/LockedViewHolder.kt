/*
 * Renders a locked referral card from a ReferralDisplay.LockedItem: header texts and icon, a
 * masked code and two buttons wired to the item's listener. Every field is read null-safely, so an
 * item whose inner item is null still binds, with the default footer text and taps that do
 * nothing.
 */
package kz.dorvovik.referral.presentation.viewHolders

import kz.dorvovik.R
import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.hide
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.extensions.show
import kz.dorvovik.referral.presentation.databinding.RecyclerItemLockedBinding
import kz.dorvovik.referral.presentation.displayItems.ReferralDisplay

class LockedViewHolder(override val containerView: View) : DisplayViewHolder(containerView) {

    private val binding = RecyclerItemLockedBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is ReferralDisplay.LockedItem) {
            with(binding) {
                val lockedItem = item.item
                with(headerBinding) {
                    fourthText.text = lockedItem?.title?.messageOrKey
                    secondText.text = lockedItem?.subtitle?.messageOrKey
                    icon.loadIcon(url = lockedItem?.icon ?: "")
                    // Runs on every bind, so a locked card shows only the masked code, never the
                    // code field or copy control.
                    maskedCode.show()
                    code.hide()
                    copy.hide()
                    val footerText = lockedItem?.footer?.messageOrKey ?: binding.root.context.getString(R.string.locked_footer_default)
                    button.text = footerText
                    // An action, when present, takes precedence; without one the tap shares the
                    // code, and with neither the tap does nothing.
                    button.setSafeOnClickListener {
                        if (lockedItem != null && lockedItem.action != null) {
                            lockedItem.listener.onActionClick(lockedItem.action)
                        }
                        else if (lockedItem != null) {
                            lockedItem.code?.let { lockedItem.listener.onShareCode(it) }
                        }
                    }
                }
                toMainBtn.setSafeOnClickListener {
                    lockedItem?.listener?.onInfoClick()
                }
            }
        }
    }

}
