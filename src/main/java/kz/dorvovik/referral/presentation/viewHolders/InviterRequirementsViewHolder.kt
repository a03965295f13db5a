/*
 * Holds the view of an inviter requirement row; bind leaves the inflated layout unchanged.
 */
package kz.dorvovik.referral.presentation.viewHolders

import android.view.View
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder

class InviterRequirementsViewHolder(
    override val containerView: View,
) : DisplayViewHolder(containerView) {

    override fun bind(item: Any, position: Int) {
    }
}
