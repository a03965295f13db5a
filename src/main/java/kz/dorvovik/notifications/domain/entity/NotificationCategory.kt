/*
 * Parcelable notification category with id and localized title, passable between Android
 * components.
 */
package kz.dorvovik.notifications.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dorvovik.common.impl.model.common.LocalizedMessage

@Parcelize
data class NotificationCategory(
    val id: Long,
    val title: LocalizedMessage,
) : Parcelable
