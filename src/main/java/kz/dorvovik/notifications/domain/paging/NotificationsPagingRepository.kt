/*
 * Declares how callers obtain a paged flow of notifications and date headers for an optional user
 * id.
 */
package kz.dorvovik.notifications.domain.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.notifications.domain.entity.NotificationEntity

interface NotificationsPagingRepository {

    fun getNotifications(userId: Long?): Flow<PagingData<NotificationEntity>>
}
