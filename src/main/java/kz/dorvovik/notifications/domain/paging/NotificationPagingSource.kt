/*
 * Loads numbered notification pages from the repository for the Paging library and inserts date
 * header entries wherever the day changes between items. The pager calls load with an integer key
 * starting at 0. Each response is mapped to entities, passed through insertDateHeaders, and
 * returned with its neighbouring keys. createDateHeader builds the header rows, labelled today,
 * yesterday or a formatted date. userId must be set before the pager's first load.
 */
package kz.dorvovik.notifications.domain.paging

import android.text.format.DateUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.dorvovik.notifications.data.api.repository.NotificationsRepository
import kz.dorvovik.notifications.domain.entity.NotificationEntity
import kz.dorvovik.notifications.domain.entity.NotificationViewType
import timber.log.Timber

class NotificationPagingSource(
    private val repository: NotificationsRepository
) : PagingSource<Int, NotificationEntity>() {

    /**
     * Read on each load and passed to the repository; null is forwarded unchanged.
     */
    var userId: Long? = null

    private val pattern by lazy { "dd MMMM, EEE" }
    /**
     * Created only when the first older-than-yesterday header is built, using the device's default
     * locale.
     */
    private val headerDateFormatter by lazy {
        SimpleDateFormat(
            pattern,
            Locale.getDefault()
        )
    }

    /**
     * Finds the page nearest the anchor and returns its previous key plus one or, when it has
     * none, its next key minus one. Returns null when nothing has been displayed yet.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(
                anchorPosition
            )?.prevKey?.plus(
                1
            ) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationEntity> {
        // A null key means the initial load, which starts at page 0.
        val page = params.key ?: 0
        return try {
            val response = repository.getNotificationPage(params.loadSize, page, userId)
            val entities = arrayListOf<NotificationEntity>()
            response.notificationItems.forEach {
                entities.add(
                    NotificationEntity(
                        it.id,
                        it.created,
                        it.message,
                        it.read,
                        it.title,
                        NotificationViewType.VIEW_TYPE_NOTIFICATION
                    )
                )
            }
            val withHeaders = insertDateHeaders(page, entities)
            val prevKey = if (page == 0) null else page - 1
            // An empty page ends appending. The key advances by loadSize / 30, so a 30-item load
            // moves it by 1 and a 90-item load by 3.
            val nextKey = if (withHeaders.isEmpty()) null else page + params.loadSize / 30

            LoadResult.Page(
                data = withHeaders,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Errors are logged and returned as an error result instead of propagating out of the
            // pager.
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    private fun insertDateHeaders(page: Int, entities: ArrayList<NotificationEntity>) =
        arrayListOf<NotificationEntity>().apply {
            entities.withIndex().forEach { entityWithIndex ->
                val cursor: Int = entityWithIndex.index
                // Only the first item of page 0 gets a leading header. The first item of a later
                // page has no previous item in this list to compare with, so none is added for it
                // here.
                if (entities.size == cursor || 0 == cursor) {
                    if (0 == cursor && page == 0) {
                        add(createDateHeader(entityWithIndex.value.createdDate))
                    }
                    add(entityWithIndex.value)
                    return@forEach
                }
                val previousDate = entities[cursor - 1].createdDate
                val currentDate = entities[cursor].createdDate
                val previousDateCal = Calendar.getInstance().apply { time = previousDate }
                val currentDateCal = Calendar.getInstance().apply { time = currentDate }
                // Only the day of year is compared, in the default calendar; items at 23:50 and
                // 00:10 the next day get a header between them.
                if (previousDateCal[Calendar.DAY_OF_YEAR] != currentDateCal[Calendar.DAY_OF_YEAR]) {
                    add(createDateHeader(entityWithIndex.value.createdDate))
                }
                add(entityWithIndex.value)
            }
        }

    private fun createDateHeader(date: Date): NotificationEntity {
        val dateHeader = when {
            DateUtils.isToday(date.time) -> "today"
            // If adding one day lands on today, the date was yesterday.
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> "yesterday"
            else -> headerDateFormatter.format(date)
        }
        // Header rows use id 0 and read = true, with the label in both title and message; only the
        // view type tells them apart from notifications.
        return NotificationEntity(
            id = 0,
            created = date.toString(),
            message = dateHeader,
            read = true,
            title = dateHeader,
            notificationType = NotificationViewType.VIEW_TYPE_DATE
        )
    }

}
