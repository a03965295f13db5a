/*
 * Shows one side of a transfer, made of a title, an optional description, an icon and an end icon,
 * through a view binding. Callers can bind a CardEntity, reset to the default card icon, or apply
 * a SourcePaymentMethod through the companion extension. That extension picks the texts and icons
 * for each method kind and runs a shimmer placeholder while a method cannot be chosen. Click
 * callbacks for the whole view and for the end icon are set separately.
 */
package kz.dorvovik.topup.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.dorvovik.presentation.utils.ShimmerUtils
import kz.dorvovik.topup.domain.entity.CardEntity
import kz.dorvovik.topup.presentation.R
import kz.dorvovik.topup.presentation.databinding.WidgetTransfersVectorBinding
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod

class TransfersVector @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, 0) {

    private val binding by viewBinding<WidgetTransfersVectorBinding>(CreateMethod.INFLATE)
    /**
     * Lazy, so the dimension is read only when a non-circle icon first needs padding.
     */
    private val iconPaddingPx: Int by lazy { resources.getDimensionPixelSize(R.dimen.icon_padding) }

    init {
        // The view starts with the shimmer off; only applyPaymentMethod with a non-selectable
        // method turns it on.
        ShimmerUtils.stopShimmer(binding.root)
    }

    /**
     * Nothing is cleared first: a null or blank cardNumber leaves descriptionTv's earlier text and
     * visibility, and when both cardIndex and cardHolder are set, the cardHolder icon load is
     * requested last.
     */
    fun bindEntity(entity: CardEntity, iconIsCircle: Boolean) = with(binding) {
        subtitleText.text = entity.cardName

        entity.cardNumber?.let { cardNumber ->
            if (cardNumber.isNotBlank()) {
                descriptionTv.text = cardNumber
                descriptionTv.visibility = VISIBLE
            }
        }
        // Circle icons get no padding, and all other icons get icon_padding on every side.
        entity.cardIndex?.let { cardIndex ->
            iconIv.loadIconFromResource(cardIndex, isCircle = false)
            (if (iconIsCircle) 0 else iconPaddingPx).let { padding ->
                iconIv.setPadding(padding, padding, padding, padding)
            }
        }
        entity.cardHolder?.let { cardHolder ->
            iconIv.loadIcon(url = cardHolder)
            (if (iconIsCircle) 0 else iconPaddingPx).let { padding ->
                iconIv.setPadding(padding, padding, padding, padding)
            }
        }
    }

    fun setIcon() = with(binding) {
        iconIv.loadIconFromResource(R.drawable.ic_default_card, isCircle = false)
        iconIv.setPadding(0)
        // Returns the ImageView so callers can keep changing it.
        iconIv
    }

    fun setEndIconClickListener(callback: () -> Unit) {
        binding.endIconIv.setOnClickListener { callback() }
    }

    fun setMainClickListener(callback: () -> Unit) {
        binding.root.setOnClickListener { callback() }
    }

    private fun setEndIcon(@DrawableRes iconRes: Int) = with(binding) {
        endIconIv.isVisible = true
        endIconIv.loadIconFromResource(iconRes, isCircle = false)
    }

    companion object {

        /**
         * It is declared as an extension inside the companion, so callers import it from there,
         * and it reaches the private binding because it sits in the class body.
         */
        fun TransfersVector.applyPaymentMethod(method: SourcePaymentMethod) = with(binding) {
            when (method) {
                is SourcePaymentMethod.ManualCard -> {
                    // Only the first entry of fields is used; a null list throws, and so does an
                    // empty one.
                    with(method.fields!!.first()) {
                        if (cardholderName.isNullOrBlank()) {
                            subtitleText.text = context.getString(R.string.to_card)
                        } else {
                            subtitleText.text = cardholderName
                        }
                        // Masks the middle digits of the card number
                        descriptionTv.text = cardNumber?.let { number ->
                            val start = minOf(6, number.length)
                            // For the number 4000123412341234, start is 6 and end is 12, giving
                            // 400012******1234; an 8-digit number gets two stars, and one of 6 or
                            // fewer digits is left unmasked.
                            val end = minOf(12, number.length)
                            number.replaceRange(start, end, "*".repeat(end - start))
                        }
                        descriptionTv.isVisible = true
                    }
                }

                is SourcePaymentMethod.ChooseCard -> {
                    // No other branch resets this color, so it stays on subtitleText if a
                    // different method is applied later.
                    subtitleText.setTextColor(ContextCompat.getColor(context, R.color.gray6))
                    subtitleText.text = context.getString(method.titleRes)
                    descriptionTv.isVisible = false
                    iconIv.loadIconFromResource(method.iconRes, isCircle = false)
                }

                is SourcePaymentMethod.ChoosePayment -> {
                    val bgColor = ContextCompat.getColor(context, R.color.gray1)
                    // The description is made visible in both cases, and in the non-selectable
                    // case it keeps its earlier text.
                    descriptionTv.isVisible = true
                    // A method that can't be chosen yet shows only the shimmer placeholder and
                    // leaves the texts untouched.
                    if (!method.selectable) {
                        ShimmerUtils.startShimmer(binding.root)
                        iconIv.setBackgroundColor(bgColor)
                    } else {
                        ShimmerUtils.stopShimmer(binding.root)
                        subtitleText.text = method.title
                        descriptionTv.text = method.subtitle
                        iconIv.loadIconFromResource(method.iconRes, isCircle = false)
                        // The end icon gets the same drawable as the main icon.
                        endIconIv.loadIconFromResource(method.iconRes, isCircle = false)
                    }
                }
            }
        }
    }
}
