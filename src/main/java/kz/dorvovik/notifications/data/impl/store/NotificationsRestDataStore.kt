/*
 * Sends notification requests over the network. Each method asks NotificationsApiClient for its
 * client, casts it to INotificationsApiClient and calls the matching endpoint. The client is
 * fetched again on every call. If the client has another type, the cast throws ClassCastException.
 */
package kz.dorvovik.notifications.data.impl.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dorvovik.notifications.data.api.network.api.INotificationsApiClient
import kz.dorvovik.notifications.data.api.network.dto.NotificationCategoryResponse
import kz.dorvovik.notifications.data.api.network.dto.NotificationsResponse
import kz.dorvovik.notifications.data.impl.network.NotificationsApiClient

class NotificationsRestDataStore(private val notificationsApiClient: NotificationsApiClient) {

    suspend fun getNotificationPage(
        pageSize: Int?,
        pageNumber: Int?,
        categoryId: Long?
    ): NotificationsResponse {

        return (notificationsApiClient.getApiClient() as INotificationsApiClient).getNotifications(
            pageSize, pageNumber, categoryId
        )

    }

    suspend fun readAllNotifications() {
        (notificationsApiClient.getApiClient() as INotificationsApiClient).readAllNotifications()
    }

    /**
     * Each id is converted with toLong before sending, so fractional values are truncated toward
     * zero.
     */
    suspend fun readNotificationsByIds(array: List<Number>) {
        (notificationsApiClient.getApiClient() as INotificationsApiClient).readNotificationsByIds(
            array.map { it.toLong() }
        )
    }

    suspend fun getNotificationCategories(parentId: Long?): List<NotificationCategoryResponse> {
        return (notificationsApiClient.getApiClient() as INotificationsApiClient).getNotificationCategories(
            parentId
        )
    }

    suspend fun getUnreadNotificationCount(): Flow<Number> {
        // Wrapping the call in flow delays the request until collection and repeats it for each
        // collector; a failure reaches the collector, not this call.
        return flow {
            emit((notificationsApiClient.getApiClient() as INotificationsApiClient).getUnReadCount())
        }
    }

}
