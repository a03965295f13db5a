/*
 * Two kinds, each carrying a fixed int value: VIEW_TYPE_DATE is 0 and VIEW_TYPE_NOTIFICATION is 1.
 */
package kz.dorvovik.notifications.domain.entity

enum class NotificationViewType(val value: Int) {
    VIEW_TYPE_DATE(0),
    VIEW_TYPE_NOTIFICATION(1),
}
