/*
 * Shows the user's balances on one card: the total, plus optional account, mobile and overdraft
 * amounts. Each amount is formatted by SumUtils. Each optional block is made visible only when its
 * value is present in the bound CurrentBalance.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.View

import androidx.core.view.isVisible

import java.math.BigDecimal

import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.dashboard.presentation.databinding.ItemCurrentBalanceBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.utils.SumUtils

class CurrentBalanceViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemCurrentBalanceBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item !is CurrentBalance) return

        binding.apply {
            // A null total leaves currencyText unchanged; a present total with a null value is
            // shown as zero.
            item.total?.let { total ->
                currencyText.text = SumUtils.buildSpannableSum(
                    itemView.context,
                    total.value ?: BigDecimal.ZERO,
                )
            }

            // The account, mobile and overdraft blocks follow one pattern: a non-null entry
            // switches its layout on, and a missing value inside it is formatted as zero.
            item.account?.let { account ->
                infoLayout.isVisible = true
                titleText.text = SumUtils.buildSpannableSum(
                    itemView.context,
                    account.value ?: BigDecimal.ZERO,
                )
            }

            item.mobile?.let { mobile ->
                balanceLayout.isVisible = true
                subtitleText.text = SumUtils.buildSpannableSum(
                    itemView.context,
                    mobile.value ?: BigDecimal.ZERO,
                )
            }

            item.overdraft?.let { overdraft ->
                actionLayout.isVisible = true
                amountText.text = SumUtils.buildSpannableSum(
                    itemView.context,
                    overdraft.value ?: BigDecimal.ZERO,
                )
            }
        }
    }

    /**
     * Every amount is nullable; null means that block is not shown by this bind.
     */
    data class CurrentBalance(
        val total: RoundedValue?,
        val account: RoundedValue?,
        val mobile: RoundedValue?,
        val overdraft: RoundedValue?
    ) : DisplayItem()
}
