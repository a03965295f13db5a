/*
 * Shows one bonus history entry as a title, a type icon, an amount with an optional status icon,
 * and a time. setData first restores the text colors captured after inflation and hides the status
 * icon. It then applies the credit coloring, the payment status overrides and the payment type
 * icon in that order, so later steps win. showDateTime is read inside setData, so it must be set
 * before setData is called.
 */
package kz.dorvovik.bonus.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import java.text.SimpleDateFormat
import java.util.Locale
import kz.dorvovik.base_history.models.enums.Direction
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.base_history.models.response.HistoryItem.PaymentStatus
import kz.dorvovik.base_history.models.response.HistoryItem.PaymentType
import kz.dorvovik.presentation.widget.IconView
import kz.galritro.verilive.sdk.R

class HistoryBonusWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

    private val titleView: TextView
    private val iconView: IconView
    private val detailsTitleView: TextView
    private val detailsTitleIconView: IconView
    private val detailsDescriptionView: TextView

    var showDateTime = false

    init {
        val view = inflate(context, R.layout.bonus_widget_history, this) as FrameLayout
        titleView = view.findViewById(R.id.title)
        iconView = view.findViewById(R.id.icon)
        detailsTitleView = view.findViewById(R.id.detailsTitle)
        detailsTitleIconView = view.findViewById(R.id.detailsTitleIcon)
        detailsDescriptionView = view.findViewById(R.id.detailsDescription)
    }

    /**
     * These read views that init assigns, so they must stay declared after the init block; Kotlin
     * runs initializers in source order.
     */
    private val defaultTitleColors = titleView.textColors
    private val defaultDetailsTitleColors = detailsTitleView.textColors
    private val defaultDetailsDescriptionColors = detailsDescriptionView.textColors

    private fun setAllViewsColor(@ColorRes color: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, color))
        detailsTitleView.setTextColor(ContextCompat.getColor(context, color))
        detailsDescriptionView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setData(data: HistoryItem) = with(data) {
        titleView.setText(transactionDetails.type.text)

        // A new formatter is built on each call; with showDateTime the day and short month name
        // come before the time, with month names in the device locale.
        val currentDateStr = SimpleDateFormat(
            if (showDateTime) "dd MMM HH:mm" else "HH:mm",
            Locale.getDefault()
        ).format(currentDate)
        detailsDescriptionView.text = currentDateStr

        detailsTitleView.text = amount.formatted
        // The widget can be bound again with another item, so the red or brown from an earlier
        // status is reset here; otherwise the old colors and icon would stay.
        titleView.setTextColor(defaultTitleColors)
        detailsTitleView.setTextColor(defaultDetailsTitleColors)
        detailsDescriptionView.setTextColor(defaultDetailsDescriptionColors)
        detailsTitleIconView.isVisible = false
        // A credit turns the amount green only when its formatted text has no minus sign; for
        // example "-500" keeps the default color.
        if (direction == Direction.CREDIT) {
            val detailsNotSigned = !detailsTitleView.text.contains("-")
            if (detailsNotSigned) {
                detailsTitleView.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
        }

        // DECLINED and ERROR turn all three texts red, which overrides the green from the credit
        // step. REVERSED makes only the amount green, in either direction. The pending group turns
        // the texts brown. Any other status keeps the colors set above.
        when (paymentStatus) {
            PaymentStatus.DECLINED,
            PaymentStatus.ERROR -> {
                setAllViewsColor(R.color.red)
                detailsTitleIconView.loadIconFromResource(R.drawable.ic_red_cross)
                detailsTitleIconView.isVisible = true
            }

            PaymentStatus.REVERSED -> {
                detailsTitleView.setTextColor(ContextCompat.getColor(context, R.color.green))
            }

            PaymentStatus.PENDING,
            PaymentStatus.REVERSING,
            PaymentStatus.PROCESSING -> {
                setAllViewsColor(R.color.brown)
                detailsTitleIconView.loadIconFromResource(R.drawable.ic_yellow_warning)
                detailsTitleIconView.isVisible = true
            }

            else -> {}
        }

        // Types not listed here leave the icon unchanged, so a reused widget can still show the
        // previous item's icon.
        when (paymentType) {
            PaymentType.PURCHASE -> iconView.loadIconFromResource(R.drawable.ic_egg)
            PaymentType.TRANSFER,
            PaymentType.TRANSFER_V2,
            PaymentType.PAYMENT,
            PaymentType.CASHOUT -> iconView.loadIconFromResource(R.drawable.ic_bonus)

            else -> {}
        }
        // When the item has an image, it is loaded from its URL and replaces the icon chosen
        // above.
        transactionDetails.image?.let {
            iconView.loadIcon(url = it)
        }

        // Makes setData return Unit instead of the nullable result of the let above.
        Unit
    }
}
