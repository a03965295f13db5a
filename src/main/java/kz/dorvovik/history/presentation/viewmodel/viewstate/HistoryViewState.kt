/*
 * States the history screen moves through: page setup, paged items loaded, item fetch success,
 * new-year promo loading and the promo result.
 */
package kz.dorvovik.history.presentation.viewmodel.viewstate

import androidx.paging.PagingData

import kz.dorvovik.base_history.models.response.NewYearPromoDto
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem
import kz.dorvovik.presentation.platform.BaseViewState

/**
 * View states for the history page
 */
sealed class HistoryViewState: BaseViewState() {

    class LoadedItemsState(val items: PagingData<HistoryDisplayItem>) : HistoryViewState()

    object InitMainPage : HistoryViewState()

    object GetHistoryItemsSuccess : HistoryViewState()

    object NewYearPromoLoad : HistoryViewState()

    /**
     * Carries the promo together with the externalId used to find the matching transaction in the
     * list.
     */
    class NewYearPromoResult(
        val externalId: String,
        val newYearPromoDto: NewYearPromoDto
    ) : HistoryViewState()
}
