/*
 * Declares the data operations for notifications: categories, paged lists, marking as read and the
 * unread count. The count comes back as a Flow, so callers collect it rather than reading a single
 * value.
 */
package kz.dorvovik.notifications.data.api.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.notifications.data.api.network.dto.NotificationCategoryResponse
import kz.dorvovik.notifications.data.api.network.dto.NotificationsResponse

interface NotificationsRepository {

    suspend fun getNotificationCategories(parentId: Long?): List<NotificationCategoryResponse>

    suspend fun readNotificationsByIds(array: List<Number>)

    suspend fun readAllNotifications()

    suspend fun getUnreadNotificationCount(): Flow<Number>

    suspend fun getNotificationPage(pageSize: Int?, pageNumber: Int?, categoryId: Long?): NotificationsResponse
}
