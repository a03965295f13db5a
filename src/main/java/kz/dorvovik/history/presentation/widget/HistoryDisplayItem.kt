/*
 * Items for the history list: either a date Header row or a HistoryEntity wrapping one
 * transaction, each tagged with its view type. The entity derives its date, payment status and
 * payment type from the wrapped HistoryItem.
 */
package kz.dorvovik.history.presentation.widget

import java.util.Date

import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.presentation.base.adapter.displayAdapter.DisplayItem

/**
 * history items model
 */
sealed class HistoryDisplayItem(internal val viewType: HistoryViewType) : DisplayItem() {

    class Header(val title: String) : HistoryDisplayItem(HistoryViewType.VIEW_TYPE_DATE)

    data class HistoryEntity(
        val item: HistoryItem,
        var backgroundId: Int
    ) : HistoryDisplayItem(HistoryViewType.VIEW_TYPE_ITEM) {

        var formattedDate: String? = null

        /**
         * Recomputed on each read by parsing transactionDateTime with the pattern
         * yyyy-MM-dd'T'HH:mm:ss.
         */
        val currentDate: Date get() = DateUtils.parseDateOrNow(
            item.transactionDateTime,
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        /**
         * Looked up by the status key string on every access, as paymentType is with the type key.
         */
        val paymentStatus: HistoryItem.PaymentStatus
            get() = HistoryItem.PaymentStatus.byStringValue(
                item.transactionDetails.status.key
            )

        val paymentType: HistoryItem.PaymentType
            get() = HistoryItem.PaymentType.byStringValue(item.transactionDetails.type.key)
    }
}
