/*
 * Implements the notifications repository by forwarding every call unchanged to the REST data
 * store. Nothing is cached, mapped or caught here, so results and exceptions from the store reach
 * callers exactly as the store produces them.
 */
package kz.dorvovik.notifications.data.impl.repository

import kotlinx.coroutines.flow.Flow
import kz.dorvovik.notifications.data.api.network.dto.NotificationCategoryResponse
import kz.dorvovik.notifications.data.api.network.dto.NotificationsResponse
import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.notifications.data.impl.store.NotificationsRestDataStore

class NotificationsRepositoryImpl(private val dataStore: NotificationsRestDataStore) :
    NotificationsRepository {
    override suspend fun readAllNotifications() {

        return dataStore.readAllNotifications()

    }

    /**
     * Ids may be any Number; the store narrows each one with toLong, so 3.0 becomes 3 and 2.7
     * becomes 2.
     */
    override suspend fun readNotificationsByIds(array: List<Number>) {

        return dataStore.readNotificationsByIds(array)

    }

    override suspend fun getNotificationCategories(parentId: Long?): List<NotificationCategoryResponse> {

        return dataStore.getNotificationCategories(parentId)

    }

    override suspend fun getNotificationPage(
        pageSize: Int?,
        pageNumber: Int?,
        categoryId: Long?
    ): NotificationsResponse {

        return dataStore.getNotificationPage(pageSize, pageNumber, categoryId)
    }

    /**
     * The flow is cold: no request is sent until it is collected, and each collection sends one
     * request and emits one count.
     */
    override suspend fun getUnreadNotificationCount(): Flow<Number> {
        return dataStore.getUnreadNotificationCount()
    }
}
