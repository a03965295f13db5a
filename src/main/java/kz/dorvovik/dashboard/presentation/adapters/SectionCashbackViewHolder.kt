/*
 * Shows the cashback balance card on the dashboard. bind takes a SectionCashback, restyles the
 * card when the promo flag is set, wires its click to a fixed bonus action, loads the icon and
 * writes the amount as a spannable AED sum with two fraction digits. The amount prefers the
 * formatted string, reduced to digits and separators and then parsed. It falls back to the raw
 * amount value, or to zero.
 */
package kz.dorvovik.dashboard.presentation.adapters

import android.view.View
import com.google.android.material.shape.CornerFamily
import java.math.BigDecimal
import java.util.Currency
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.dashboard.domain.entity.DashboardCashbackDataEntity
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.dashboard.presentation.databinding.ItemSectionCashbackBinding
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.setMargins
import kz.dorvovik.presentation.utils.SumUtils

class SectionCashbackViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = ItemSectionCashbackBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is SectionCashback) {
            item.apply {
                // With the promo flag set, the card gets rounded top corners, square bottom
                // corners and margins from dimension resources. Without the flag, this bind leaves
                // the shape and margins as they already are.
                if (newYearPromo) {
                    val radius = binding.root.context.resources.getDimension(R.dimen.dimen_small)
                    binding.cashbackCard.shapeAppearanceModel =
                        binding.cashbackCard.shapeAppearanceModel
                            .toBuilder()
                            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                            .setTopRightCorner(CornerFamily.ROUNDED, radius)
                            .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                            .build()

                    binding.cashbackCard.setMargins(
                        R.dimen.dimen_normal_x,
                        R.dimen.dimen_small_x,
                        R.dimen.dimen_normal_x,
                        R.dimen.dimen_normal_x,
                    )
                }

                // Every tap reports the same Action with code BONUS and a null second argument,
                // whatever the cashback data holds.
                binding.cashbackCard.setOnClickListener {
                    item.onItemClick(
                        Action("BONUS", null)
                    )
                }

                // cashbackData.text is used as the icon URL here, and a null text becomes an empty
                // string.
                binding.iconView.loadIcon(
                    url = cashbackData.text ?: "",
                    isCircle = false
                )

                // Keep only digits and decimal separators of the formatted balance
                cashbackData.amount?.formatted?.filter { it.isDigit() || it == '.' || it == ',' }.let {
                    // The filtered string is null only when amount or formatted is null, because
                    // the safe calls short-circuit before let. In that case the raw amount value
                    // is used, or zero when the amount itself is missing. For example, a formatted
                    // "1,250.00 AED" reaches parseBigDecimal as "1,250.00".
                    binding.cashbackText.text =
                        if (it != null)
                            SumUtils.buildSpannableSum(
                                context = binding.cashbackText.context,
                                value = SumUtils.parseBigDecimal(it),
                                digitsInFraction = 2,
                                currency = Currency.getInstance("AED")
                            )
                        else
                            SumUtils.buildSpannableSum(
                                context = binding.cashbackText.context,
                                value = cashbackData.amount?.value ?: BigDecimal.ZERO,
                                digitsInFraction = 2,
                                currency = Currency.getInstance("AED")
                            )
                }
            }
        }
    }

    data class SectionCashback(
        val cashbackData: DashboardCashbackDataEntity,
        val weight: BigDecimal,
        var newYearPromo: Boolean = false,
        val onItemClick: (Action) -> Unit
    ) : DisplayItem()
}
