/*
 * Shows a paged list that mixes date header rows with notification rows, choosing the holder from
 * each entity's notificationType. Notification rows show title, message, an unread marker and a
 * relative or clock time. A tap goes to the listener and a long press goes to contentClick. The
 * context menu copies the message to the clipboard. Date rows turn the "today" and "yesterday"
 * markers into localized strings.
 */
package kz.dorvovik.notifications.presentation.adapters

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kz.dorvovik.code_word.data.impl.R
import kz.dorvovik.notifications.domain.entity.NotificationEntity
import kz.dorvovik.notifications.domain.entity.NotificationViewType
import kz.dorvovik.presentation.base.adapter.OnListItemClickListener
import kz.dorvovik.presentation.extensions.getHolderContext
import kz.dorvovik.presentation.extensions.getHolderString
import kz.dorvovik.presentation.extensions.setSafeOnClickListener

import timber.log.Timber

class NotificationsAdapter(
    private val listener: OnListItemClickListener<NotificationEntity>,
    private val clipboardManager: ClipboardManager,
    val contentClick: (ConstraintLayout) -> Boolean
): PagingDataAdapter<NotificationEntity, RecyclerView.ViewHolder>(REPO_COMPARATOR) {

    companion object {
        /**
         * DiffUtil uses this callback to work out which rows changed when a new PagingData is
         * submitted.
         */
        private val REPO_COMPARATOR = object : DiffUtil.ItemCallback<NotificationEntity>() {

            override fun areItemsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions; both bind methods then return without
        // touching the views, so a recycled row keeps its old content.
        val item = getItem(position)
        if (holder is NotificationsAdapter.DateViewHolder) {
            holder.bind(item)
        } else if (holder is NotificationsAdapter.NotificationViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the date value gets a notification row, including the fallback
        // that getItemViewType returns for null items.
        return if (viewType == NotificationViewType.VIEW_TYPE_DATE.value) {
            val view = inflater.inflate(R.layout.layout_notification_date_record, parent, false)
            DateViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.layout_simple_notification_record, parent, false)
            NotificationViewHolder(view)
        }
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val dateView: TextView = view.findViewById(R.id.tvDate)

        fun bind(item: NotificationEntity?) {
            if (item == null) {
                return
            }
            // For date entities the title carries the header label; only the exact strings "today"
            // and "yesterday" are translated and anything else is shown verbatim.
            var date: String = item.title
            if (date == "today") {
                date = getHolderString(R.string.today)
            } else if (date == "yesterday") {
                date = getHolderString(R.string.yesterday)
            }

            dateView.text = date
        }
    }

    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnCreateContextMenuListener {

        private val titleView: TextView = view.findViewById(R.id.tvTitle)
        private val descView: TextView = view.findViewById(R.id.tvDesc)
        private val timeView: TextView = view.findViewById(R.id.tvTime)
        private val readIcon: ImageView = view.findViewById(R.id.ivReaded)
        private val contentLayout: ConstraintLayout = view.findViewById(R.id.constraint_content)

        /**
         * The holder context is cast to Activity here, so this adapter's views must be inflated
         * with an Activity context or holder creation throws.
         */
        init {
            (getHolderContext() as Activity).registerForContextMenu(contentLayout)
            contentLayout.setOnCreateContextMenuListener(this)
        }

        private fun minutesSince(dateTime: Date): Long {
            // The difference is truncated to whole minutes, and a createdDate in the future gives
            // a negative value that lands in the "just now" branch.
            val dt = Date()
            val diff = dt.time - dateTime.time
            return TimeUnit.MILLISECONDS.toMinutes(diff)
        }

        private fun formatTime(item: NotificationEntity): String {
            //set 1 and 2 minute time for show as string just now, or 1 minute
            listOf(1, 2).apply {
                val diffMinutes = minutesSince(item.createdDate)
                Timber.d("Diff in minute $diffMinutes")
                val timeZone = TimeZone.getDefault()
                // With the thresholds 1 and 2, a difference of 0 or 1 minute shows "just now", 2
                // shows "one minute", and 3 or more shows the clock time, e.g. "14:05" in the
                // device time zone.
                return when {
                    diffMinutes <= this[0] -> {
                        getHolderString(R.string.just_now)
                    }
                    diffMinutes <= this[1] -> {
                        getHolderString(R.string.one_minute)
                    }
                    else -> {
                        // Only the time of day is printed; the calendar day comes from the date
                        // header rows.
                        val dateFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                        dateFormat.timeZone = timeZone
                        dateFormat.format(item.createdDate)
                    }
                }
            }
        }

        fun bind(notificationItem: NotificationEntity?) {
            notificationItem?.let {
                // Listeners are set again on every bind so a recycled holder reports the current
                // item, and the position is read at click time rather than at bind time.
                itemView.setSafeOnClickListener { _ ->
                    listener.onListItemClick(it, absoluteAdapterPosition)
                }
                contentLayout.setOnLongClickListener { contentClick(contentLayout) }

                titleView.text = it.title
                descView.text = it.message
                // The unread icon shows only when read is exactly false; a null read keeps it
                // hidden.
                readIcon.isVisible = it.read == false

                val time = formatTime(it)
                timeView.text = time
            }
        }

        override fun onCreateContextMenu(
            menu: ContextMenu,
            view: View,
            menuInfo: ContextMenu.ContextMenuInfo?
        ) {
            // Returning true from onCopyMenuClick marks the menu click as handled.
            menu.add(getHolderString(R.string.copy)).setOnMenuItemClickListener {
                onCopyMenuClick()
            }
        }

        private fun onCopyMenuClick(): Boolean {
            // This copies whatever message is currently bound to the row, not the title.
            val text = descView.text.toString()
            val clip: ClipData = ClipData.newPlainText("NOTIFICATION_DATA", text)
            clipboardManager.setPrimaryClip(clip)
            return true
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Placeholder items and entities without a notificationType are treated as notification
        // rows.
        return getItem(position)?.notificationType?.value ?: NotificationViewType.VIEW_TYPE_NOTIFICATION.value
    }

}
