/*
 * Pairs a history item with its header role or row background.
 */
package kz.dorvovik.history.domain.pagging

import kz.dorvovik.base_history.models.response.HistoryItem

class HistoryPagingItem(
    val item: HistoryItem,
    val positionType: PositionType? = null,
    var backgroundType: BackgroundType? = null
)
