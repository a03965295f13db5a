/*
 * Loads history pages from the API, filters them by operation and turns each page into day headers
 * and rows marked with their place in the day. lastDate and lastItem carry over between loads of
 * one source instance. This lets an appended page continue the day the previous page ended in and
 * reopen that page's last row. A new source starts with that state empty, and its configuring
 * properties must be set before the first load.
 */
package kz.dorvovik.history.domain.pagging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.Date
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.history.data.impl.network.HistoryApiClient
import kz.dorvovik.network.utils.DateUtils
import timber.log.Timber

class HistoryPagingSource(private val client: HistoryApiClient) :
    PagingSource<Int, HistoryPagingItem>() {

    /**
     * Set by the factory in HistoryPagingRepositoryImpl; reading one unset throws, and load
     * catches that, logs it and returns an error result.
     */
    lateinit var dateFrom: String
    lateinit var dateTo: String
    lateinit var operation: HistoryOperation
    /**
     * Date of the last row placed by any earlier load; while null, the next row starts the first
     * day group and gets a header.
     */
    private var lastDate: Date? = null
    private var lastItem: HistoryPagingItem? = null
    var refresh: Boolean = false


    /**
     * Takes the page nearest the anchor and derives its key from a neighbour: prevKey 2 gives 3,
     * or with no prevKey, nextKey 1 gives 0. Returns null without an anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoryPagingItem>): Int? {
        state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            return if (anchorPage?.prevKey != null) {
                anchorPage.prevKey!! + 1
            } else {
                anchorPage?.nextKey?.minus(1)
            }
        }
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryPagingItem> {
        try {
            // The flag is read once: the first load that sees true clears it and uses page zero.
            val page = if (refresh) {
                refresh = false

                0
            } else {
                params.key ?: 0
            }

            val response = client.apiClient.getV2History(
                dateFrom, dateTo, page, params.loadSize
            )

            val data = response.data.filter {
                when (operation) {
                    HistoryOperation.TOPUPS -> it.paymentType == HistoryItem.PaymentType.TOP_UP || it.paymentType == HistoryItem.PaymentType.TOP_UP_VISA
                    HistoryOperation.PURCHASES_AND_TRANSFERS -> it.paymentType != HistoryItem.PaymentType.TOP_UP && it.paymentType != HistoryItem.PaymentType.TOP_UP_VISA
                    else -> true
                }
            }

            var backgroundType: BackgroundType
            val list: MutableList<HistoryPagingItem> = mutableListOf()
            for (index in data.indices) {
                val historyItem = data[index]
                // Each row starts as a middle row of its day; the checks below may open or close
                // the day.
                backgroundType =
                    if (historyItem.newYearPromo == null) BackgroundType.CLASSIC else BackgroundType.NEW_YEAR_CARD_FULL

                // A new day starts when no row came before, or when the formatted day and month
                // (no year) differ from the previous row's. A HEADER item carrying the same
                // history item goes in first, with no background.
                if (lastDate == null) {
                    backgroundType =
                        if (historyItem.newYearPromo == null) BackgroundType.TOP else BackgroundType.NEW_YEAR_CARD_TOP
                    list.add(
                        HistoryPagingItem(
                            item = historyItem,
                            positionType = PositionType.HEADER
                        )
                    )
                } else if (DateUtils.formatDateWithPattern(lastDate!!, "dd MMMM") != DateUtils.formatDateWithPattern(
                        historyItem.currentDate, "dd MMMM"
                    )
                ) {
                    list.add(
                        HistoryPagingItem(
                            item = historyItem,
                            positionType = PositionType.HEADER
                        )
                    )
                    backgroundType =
                        if (historyItem.newYearPromo == null) BackgroundType.TOP else BackgroundType.NEW_YEAR_CARD_TOP
                }

                // A row closes its day when it is the page's last row or the next row has another
                // day. A row that also opened the day becomes a single CARD, and the others become
                // BOTTOM. Example: days A, A, B give A as TOP, BOTTOM, then B as a header and a
                // CARD.
                if (index == data.lastIndex || DateUtils.formatDateWithPattern(
                        data[index + 1].currentDate, "dd MMMM"
                    ) != DateUtils.formatDateWithPattern(
                        historyItem.currentDate, "dd MMMM"
                    )
                ) {
                    backgroundType =
                        if (historyItem.newYearPromo == null) {
                            if (backgroundType == BackgroundType.TOP) BackgroundType.CARD
                            else BackgroundType.BOTTOM
                        } else {
                            if (backgroundType == BackgroundType.NEW_YEAR_CARD_TOP) BackgroundType.NEW_YEAR_CARD
                            else BackgroundType.NEW_YEAR_CARD_BOTTOM
                        }
                }

                // Empty only when this page starts mid-day; the previous page's last row was
                // closed at the page end, so it is reopened: CARD goes back to TOP, BOTTOM to a middle row.
                if (list.isEmpty()) {
                    lastItem?.let {
                        // This changes the row object already returned in the earlier page,
                        // through its var backgroundType.
                        it.backgroundType = when (it.backgroundType) {
                            BackgroundType.CARD -> BackgroundType.TOP
                            BackgroundType.NEW_YEAR_CARD -> BackgroundType.NEW_YEAR_CARD_TOP
                            BackgroundType.NEW_YEAR_CARD_BOTTOM -> BackgroundType.NEW_YEAR_CARD_FULL
                            else -> BackgroundType.CLASSIC
                        }
                    }
                }
                val pagingItem = HistoryPagingItem(
                    item = historyItem,
                    backgroundType = backgroundType
                )
                lastItem = pagingItem
                list.add(pagingItem)
                lastDate = historyItem.currentDate
            }

            // nextKey advances by loadSize / PAGE_SIZE. With the default initial size of three
            // pages, 90 / 30 moves from page 0 to page 3, and a 30-item append moves by one.
            // nextKey is null only when the API returned nothing, so a page emptied by the filter
            // still continues.
            return LoadResult.Page(
                data = list,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (response.data.isNotEmpty()) (page + params.loadSize / HistoryPagingRepositoryImpl.PAGE_SIZE) else null
            )
        } catch (e: Exception) {
            Timber.e(e)
            return LoadResult.Error(e)
        }
    }
}
