/*
 * Notification record whose createdDate converts the created string from UTC text with
 * milliseconds into a Date.
 */
package kz.dorvovik.notifications.domain.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class NotificationEntity(
    val id: Long,
    val created: String,
    val message: String,
    val read: Boolean,
    val title: String,
    val notificationType: NotificationViewType
) {
    val createdDate: Date
        get() {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))

        // A new formatter is built on every read. Text that does not match the pattern makes parse
        // throw ParseException.
        return sdf.parse(created) ?: Date()
    }
}
