/*
 * Binds one history entry to an inflated row layout: setData reads the entry's item and fills in
 * the counterpart name, amount, transaction type, time, icon and an optional comment bubble. Each
 * call sets the promo decorations, the icon and the comment visibility both on and off, so a
 * widget that is bound again shows nothing left over from the previous entry. The showFullDate
 * flag is only read inside setData, so it must be set before binding to take effect.
 */
package kz.dorvovik.history.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Locale
import kz.dorvovik.base_history.models.enums.Direction
import kz.dorvovik.presentation.extensions.isNotNullOrBlank
import kz.dorvovik.presentation.widget.IconView
import kz.galritro.verilive.sdk.R

class HistoryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val root: View =
        View.inflate(context, R.layout.widget_history_item, this)

    private val title: TextView = root.findViewById(R.id.title)
    private val description: TextView = root.findViewById(R.id.description)
    private val icon: IconView = root.findViewById(R.id.icon)
    private val detailsTitle: TextView = root.findViewById(R.id.detailsTitle)
    private val detailsTitleIcon: IconView = root.findViewById(R.id.detailsTitleIcon)
    private val detailsDescription: TextView = root.findViewById(R.id.detailsDescription)
    private val commentText: MaterialTextView = root.findViewById(R.id.tvComment)
    private val commentLayout: LinearLayout = root.findViewById(R.id.llComment)
    private val topIconImage: View = root.findViewById(R.id.top_icon_image)
    private val bottomIconImage: View = root.findViewById(R.id.bottom_icon_image)
    private val iconContainer: View = root.findViewById(R.id.icon_container)
    /**
     * Captured once at construction, before any promo drawable can replace it, so entries without
     * a promo can restore the layout's original icon background.
     */
    private val defaultIconBackground = iconContainer.background

    var showFullDate: Boolean = false

    fun setData(data: HistoryDisplayItem.HistoryEntity) = with(data.item) {

        root.findViewById<View>(R.id.view_background).setBackgroundResource(data.backgroundId)

        // Any non-null newYearPromo shows the top and bottom decoration views and swaps the icon
        // background to the santa drawable; null hides both views and restores the default
        // background.
        val visibility = newYearPromo != null

        topIconImage.setVisibility(if (visibility) VISIBLE else GONE)
        bottomIconImage.setVisibility(if (visibility) VISIBLE else GONE)
        iconContainer.background = if (visibility)
            ContextCompat.getDrawable(root.context, R.drawable.ic_transaction_santa)
        else defaultIconBackground

        // Only CREDIT counts as incoming: it gets the success colour and the sender as title,
        // while every other direction gets the error colour and the recipient.
        val isDirectionAdded = this.direction == Direction.CREDIT
        val color = ContextCompat.getColor(
            context,
            if (isDirectionAdded) R.color.textColorSuccess else R.color.textColorError
        )

        this@HistoryItemWidget.title.text =
            if (direction == Direction.CREDIT)
                this.transactionDetails.sender.text
            else this.transactionDetails.recipient.text

        detailsTitle.setTextColor(color)
        detailsTitle.text = this.amount.formatted

        description.text = this.transactionDetails.type.description

        val pattern = if (showFullDate) "dd MMM HH:mm" else "HH:mm"
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // A precomputed formattedDate wins; otherwise currentDate is formatted in the default
        // locale, e.g. "14:05" with the short pattern or "03 Jan 14:05" with the full one in an
        // English locale.
        detailsDescription.text = data.formattedDate ?: format.format(data.currentDate)

        // The icon is loaded when an image URL is present; otherwise the default icon is put back.
        this.transactionDetails.image?.let { iconUrl ->
            icon.loadIcon(url = iconUrl, isCircle = false)
        } ?: icon.loadIconFromResource(R.drawable.ic_history_single)

        // When isNotNullOrBlank is false, both the bubble and its container are hidden, although
        // the comment text is still assigned below.
        val hasComment: Boolean = this.transactionDetails.comment.isNotNullOrBlank()

        // DEBIT comments align to the end and use the self-message bubble; any other direction
        // aligns to the start with the regular bubble.
        val background = if (direction == Direction.DEBIT) Gravity.END else Gravity.START
        val drawable = if (direction == Direction.DEBIT)
            R.drawable.history_self_message_background else R.drawable.history_message_background

        val commentBackground = ContextCompat.getDrawable(context, drawable)

        commentLayout.gravity = background
        commentLayout.setVisibility(if (hasComment) VISIBLE else GONE)
        commentText.background = commentBackground
        commentText.setVisibility(if (hasComment) VISIBLE else GONE)
        commentText.text = this.transactionDetails.comment
    }
}
