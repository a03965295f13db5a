/*
 * Two row kinds, date header and item, carrying the integer codes 0 and 1.
 */
package kz.dorvovik.history.presentation.widget

internal enum class HistoryViewType(val value: Int) {
    VIEW_TYPE_DATE(0),
    VIEW_TYPE_ITEM(1)
}
