/*
 * Shows a paged transaction history in which date header rows and transaction rows are mixed.
 * getItemViewType reads each HistoryDisplayItem's viewType, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder passes the loaded item to that holder's bind,
 * which ignores items of the wrong subtype. Transaction rows report taps through the onItemClick
 * lambda and format their dates with the supplied LocaleManager. The companion DiffUtil callback
 * decides which rows are kept, rebound or replaced when Paging submits new data.
 */
package kz.dorvovik.history.presentation.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import kz.dorvovik.base_history.models.enums.Direction
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.feature_locale.DateLocalManager
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.history.presentation.R
import kz.dorvovik.history.presentation.databinding.WidgetHistoryItemBinding
import kz.dorvovik.history.presentation.databinding.WidgetHistoryItemDateBinding
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem
import kz.dorvovik.history.presentation.widget.HistoryViewType
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayViewHolder
import kz.dorvovik.presentation.extensions.isNotNullOrBlank
import kz.dorvovik.presentation.extensions.setSafeOnClickListener
import kz.dorvovik.presentation.widget.IconView

/**
 * Both holders are inner classes so they can read localeManager. onItemClick is handed to each
 * transaction holder when it is created, not read at bind time.
 */
internal class HistoryAdapter(
    private val onItemClick: (HistoryItem) -> Unit,
    private val localeManager: LocaleManager
) : PagingDataAdapter<HistoryDisplayItem, RecyclerView.ViewHolder>(historyCallback) {

    /**
     * A null item, which is a Paging placeholder that has not loaded yet, counts as a transaction
     * row. Any exception thrown while reading the item also falls back to that type instead of
     * failing layout.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            val item = getItem(position)
            (item?.viewType ?: HistoryViewType.VIEW_TYPE_ITEM).value
        } catch (e: Exception) {
            HistoryViewType.VIEW_TYPE_ITEM.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A holder is bound only when the item is loaded and its holder type matches. With a null
        // placeholder nothing is bound, so the recycled holder keeps its previous content.
        when (holder) {
            is HistoryViewHolder -> item?.let { holder.bind(it, position) }
            is HistoryDateViewHolder -> item?.let { holder.bind(it, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the transaction type value gets a transaction row. Every other value, including the
        // date type, produces a header holder.
        return if (viewType == HistoryViewType.VIEW_TYPE_ITEM.value) {
            val itemBinding = inflater.inflate(R.layout.widget_history_item, parent, false)
            HistoryViewHolder(itemBinding, onItemClick)
        } else {
            val itemBinding = inflater.inflate(R.layout.widget_history_item_date, parent, false)
            HistoryDateViewHolder(itemBinding)
        }
    }

    inner class HistoryViewHolder(
        containerView: View,
        private val listener: (HistoryItem) -> Unit
    ) : DisplayViewHolder(containerView) {

        val binding = WidgetHistoryItemBinding.bind(containerView)

        /**
         * This is read once, when the holder is created and before any bind changes it. That lets
         * a recycled row restore the layout's bottom padding after the promo state has set it to
         * zero.
         */
        private val defaultBottomPadding = binding.container.paddingBottom

        override fun bind(item: Any, position: Int) {
            if (item is HistoryDisplayItem.HistoryEntity) {
                with(binding) {
                    // The click handler is replaced on each bind, so it always reports the item
                    // this recycled row currently shows.
                    root.setSafeOnClickListener { listener(item.item) }
                    root.setBackgroundResource(item.backgroundId)


                    val context = root.context
                    val color = ContextCompat.getColor(
                        context,
                        if (item.item.direction == Direction.CREDIT)
                            R.color.green_21BB87
                        else
                            R.color.red_FDE9EF
                    )
                    // A credit row is titled with the sender and tinted with the credit colour.
                    // Any other direction shows the recipient and uses the other colour.
                    val text: String = if (item.item.direction == Direction.CREDIT)
                        item.item.transactionDetails.sender.text
                    else
                        item.item.transactionDetails.recipient.text

                    titleText.text = text
                    statusText.setTextColor(color)
                    statusText.text = item.item.amount.formatted
                    dateText.text = item.item.transactionDetails.type.description

                    // Same-year entries show day, month and time; other years day, month and year
                    val calendar = Calendar.getInstance()
                    // Both the entry and the current moment are read through Calendar.getInstance,
                    // so the year comparison uses the device's default time zone. An entry from
                    // the previous year shows its year even if it is only days old.
                    calendar.time = item.currentDate
                    val pattern = if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) "dd MMM HH:mm" else "dd MMM yyyy"

                    amountText.text = DateLocalManager.formatDate(
                        root.context,
                        item.currentDate,
                        pattern,
                        localeManager
                    )

                    item.item.transactionDetails.image?.let {
                        icon.loadIcon(url = it, isCircle = false)
                    }

                    // A non-debit comment gets the left chat background aligned to the start. A
                    // debit comment gets the right one aligned to the end.
                    val hasComment = item.item.transactionDetails.comment.isNotNullOrBlank()
                    tvComment.apply {
                        if (hasComment) {
                            val isNotDebit = item.item.direction != Direction.DEBIT
                            val drawable = if (isNotDebit) R.drawable.ic_chat_left else R.drawable.ic_chat_right
                            val gravity = if (isNotDebit) Gravity.START else Gravity.END
                            background = ContextCompat.getDrawable(root.context, drawable)
                            llComment.gravity = gravity
                            llComment.isVisible = true
                            // In both branches tvComment copies llComment's visibility, so the
                            // bubble and its container are shown or hidden together.
                            isVisible = llComment.isVisible
                            this.text = item.item.transactionDetails.comment
                        } else {
                            llComment.isVisible = false
                            isVisible = llComment.isVisible
                        }
                    }
                    // This call must stay after the comment block above, because
                    // visibleNewYearPromo reads llComment.isVisible to choose the bottom padding.
                    visibleNewYearPromo(item.item.newYearPromo != null)
                }
            }
        }

        /**
         * Every call sets the promo icons, the icon container background and the bottom padding,
         * so no promo state from a previously bound item carries over.
         */
        private fun visibleNewYearPromo(isVisible: Boolean) {
            binding.apply {
                bottomIconImage.isVisible = isVisible
                topIconImage.isVisible = isVisible
                iconContainer.background =
                    if (isVisible)
                        ContextCompat.getDrawable(root.context, R.drawable.bg_top_left_stroke_16_green)
                    else
                        ContextCompat.getDrawable(root.context, R.drawable.bg_white_side_stroke_0_16)

                // Bottom padding is set to zero only when the promo is shown and there is no
                // comment; otherwise the layout's own bottom padding is used.
                if (!llComment.isVisible && isVisible) {
                    // Left, top and right padding are passed back unchanged, so only the bottom
                    // edge moves.
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        container.paddingRight,
                        0
                    )
                } else {
                    container.setPadding(
                        container.paddingLeft,
                        container.paddingTop,
                        container.paddingRight,
                        defaultBottomPadding
                    )
                }
            }
        }
    }

    inner class HistoryDateViewHolder(
        containerView: View
    ) : DisplayViewHolder(containerView) {

        val binding = WidgetHistoryItemDateBinding.bind(containerView)

        /**
         * A header row only shows its title text. A transaction item passed here is ignored.
         */
        override fun bind(item: Any, position: Int) {
            if (item is HistoryDisplayItem.Header) {
                binding.dateValue.text = item.title
            }
        }
    }

    companion object {
        /**
         * A single callback is shared by all adapter instances, which is possible because it holds
         * no state.
         */
        private val historyCallback = object : DiffUtil.ItemCallback<HistoryDisplayItem>() {
            override fun areContentsTheSame(
                oldItem: HistoryDisplayItem,
                newItem: HistoryDisplayItem
            ): Boolean {
                // This relies on HistoryDisplayItem's equals. When it returns false for a pair
                // that areItemsTheSame matched, that row is rebound in place.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: HistoryDisplayItem,
                newItem: HistoryDisplayItem
            ): Boolean {
                return when {
                    oldItem is HistoryDisplayItem.Header && newItem is HistoryDisplayItem.Header ->
                        oldItem.title == newItem.title
                    // Because backgroundId and newYearPromo are part of identity, a change in
                    // either one makes DiffUtil treat the row as a removal plus an insertion
                    // rather than an in-place update. A header and a transaction are never the
                    // same item.
                    oldItem is HistoryDisplayItem.HistoryEntity && newItem is HistoryDisplayItem.HistoryEntity ->
                        oldItem.item.transactionId == newItem.item.transactionId
                            && oldItem.backgroundId == newItem.backgroundId
                            && oldItem.item.newYearPromo == newItem.item.newYearPromo
                    else -> false
                }
            }
        }
    }
}
