package kz.dorvovik.notifications.domain.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.notifications.domain.entity.NotificationEntity

class NotificationsPagingRepositoryImpl(private val pagingSource: NotificationPagingSource) :
    NotificationsPagingRepository {

    override fun getNotifications(userId: Long?): Flow<PagingData<NotificationEntity>> {
        // Set on the shared source before the pager exists, so every load uses this id.
        pagingSource.userId = userId
        return Pager(
            PagingConfig(
                NOTIFICATION_PAGE_SIZE,
                NOTIFICATION_PREFETCH_DISTANCE
            ),
            pagingSourceFactory = { pagingSource }
        ).flow
    }

    private companion object {
        private const val NOTIFICATION_PAGE_SIZE = 30
        /**
         * 30 * 2 + 2 = 62. Loading starts once the view is within 62 items of a loaded end.
         */
        private const val NOTIFICATION_PREFETCH_DISTANCE = NOTIFICATION_PAGE_SIZE * 2 + 2
    }
}
