/*
 * Binds a recommended wallet row from a TopupDisplayItem.RecommendedItem and switches the layout
 * on isLinked. A linked wallet shows its account and formatted balance, while an unlinked one
 * shows the description instead. Toggling the switch passes the new state and the switch itself to
 * attachBalanceListener. The details button passes isLinked to detailedListener.
 */
package kz.dorvovik.topup.presentation.adapters

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.getHolderString
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.RecyclerItemRecommendedBinding
import kz.dorvovik.topup.presentation.widget.TopupDisplayItem
import java.math.BigDecimal

class RecommendedViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = RecyclerItemRecommendedBinding.bind(itemView)

    override fun bind(item: Any, position: Int) {
        if (item !is TopupDisplayItem.RecommendedItem) {
            return
        }
        with(binding) {
            // The previous item's listener is removed and the checked state is set before this
            // item's listener is attached below, so restoring it calls no attachBalanceListener.
            linkWallet.setOnCheckedChangeListener(null)
            linkWallet.isChecked = item.isLinked
            if (item.isLinked) {
                linkWallet.text = getHolderString(R.string.verify)
                titleText.text = item.account
                description.isVisible = false
                balance.isVisible = true
                amountText.text = SumUtils.buildSpannableSum(
                    itemView.context,
                    item.balance?.value ?: BigDecimal.ZERO,
                    currencyColor = R.color.balance_text
                )
            } else {
                linkWallet.text = getHolderString(R.string.connect)
                description.isVisible = true
                balance.isVisible = false
            }

            linkWallet.setOnCheckedChangeListener { _, isChecked ->
                item.attachBalanceListener.invoke(isChecked, linkWallet)
            }

            detailed.setSafeOnClickListener {
                // isLinked is read from the item captured at bind time, not from the switch. If
                // the switch was toggled and the list not rebound, the callback still gets the old
                // value.
                item.detailedListener.invoke(item.isLinked)
            }
        }
    }

    /**
     * onLinkSwitchChanged casts target without a check, so any target other than a RecommendedItem
     * throws ClassCastException. Its button argument is never read.
     */
    companion object {
        /**
         * The switch listener of a bound item: target is the RecommendedItem, binding holds its
         * switch.
         */
        fun onLinkSwitchChanged(
            target: Any,
            binding: RecyclerItemRecommendedBinding,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            (target as TopupDisplayItem.RecommendedItem).attachBalanceListener.invoke(isChecked, binding.linkWallet)
        }
    }
}
