/*
 * Builds the paged notification flow by wrapping notification paging sources in a pager with fixed
 * page and prefetch sizes. Collecting the returned flow drives loading. The pager calls the
 * factory again whenever a source is invalidated, so every source carries the given user id.
 */
package kz.dorvovik.notifications.domain.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.notifications.domain.entity.NotificationEntity

class NotificationsPagingRepositoryImpl(private val repository: NotificationsRepository) :
    NotificationsPagingRepository {

    override fun getNotifications(userId: Long?): Flow<PagingData<NotificationEntity>> {
        // Each source the pager asks for is new and loads with this id.
        return Pager(
            PagingConfig(
                NOTIFICATION_PAGE_SIZE,
                NOTIFICATION_PREFETCH_DISTANCE
            ),
            pagingSourceFactory = { NotificationPagingSource(repository).also { it.userId = userId } }
        ).flow
    }

    private companion object {
        private const val NOTIFICATION_PAGE_SIZE = 30
        /**
         * 30 * 2 + 2 = 62: a further page is loaded once the view comes within 62 items of the
         * loaded edge.
         */
        private const val NOTIFICATION_PREFETCH_DISTANCE = NOTIFICATION_PAGE_SIZE * 2 + 2
    }
}
