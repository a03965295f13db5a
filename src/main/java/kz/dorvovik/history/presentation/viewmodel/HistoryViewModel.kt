/*
 * Drives the history screen by writing states into the inherited viewState, which the screen
 * observes. loadHistoryItems first posts Loading and then runs the paged history interactor
 * through taskHandler. It maps each paged item to either a date header or a history card with a
 * background drawable, stores the applied date range and filter, and posts LoadedItemsState, or
 * Error on failure. loadNewYearPromoResult follows the same pattern of a load state followed by a
 * result or an error. Both callbacks wrap their state writes in runOnUi.
 */
package kz.dorvovik.history.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.map
import java.util.Date
import kotlinx.coroutines.launch
import kz.dorvovik.base_history.viewmodels.BaseHistoryViewModel
import kz.dorvovik.common.entities.history.HistoryOperation
import kz.dorvovik.feature_locale.DateLocalManager
import kz.dorvovik.feature_locale.LocaleManager
import kz.dorvovik.history.R
import kz.dorvovik.history.domain.interactors.GetHistoryInteractor
import kz.dorvovik.history.domain.interactors.GetNewYearPromoResult
import kz.dorvovik.history.domain.pagging.BackgroundType
import kz.dorvovik.history.domain.pagging.GetV2HistoryInteractor
import kz.dorvovik.history.domain.pagging.PositionType
import kz.dorvovik.history.presentation.viewmodel.viewstate.HistoryViewState
import kz.dorvovik.history.presentation.widget.HistoryDisplayItem
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

class HistoryViewModel(
    interactor: GetHistoryInteractor,
    val pagedHistoryInteractor: GetV2HistoryInteractor,
    val newYearPromoInteractor: GetNewYearPromoResult,
    val localeManager: LocaleManager
) : BaseHistoryViewModel<HistoryOperation>(interactor) {
    /**
     * Runs once at construction, before any load call can read the inherited date range fields.
     */
    init {
        resetDateRange(true)
    }
    /**
     * Does not fetch anything itself. It only resets the state to InitMainPage so the observer
     * starts again from the main page.
     */
    override fun reload() {
        viewState.value = HistoryViewState.InitMainPage
    }

    /**
     * The phone number goes to the repository and is also copied into the result state, so the
     * observer knows which number the result belongs to.
     */
    fun loadNewYearPromoResult(phoneNum: String) {
        viewState.value = HistoryViewState.NewYearPromoLoad
        viewModelScope.launch {
            taskHandler.execute(
                FlowTask(
                    id = "getNewYearPromoResult",
                    flowProvider = {
                        newYearPromoInteractor.repository.getNewYearPromoResult(
                            phoneNum
                        )
                    },
                    onResult = {
                        runOnUi {
                            viewState.setValue(HistoryViewState.NewYearPromoResult(phoneNum, it))
                        }
                    },
                    onError = {
                        runOnUi {
                            viewState.value = BaseViewState.Error(it.message)
                        }
                    },
                    scope = viewModelScope
                )
            )
        }
    }

    fun loadHistoryItems(
        context: Context,
        dateFrom: Date,
        dateTo: Date,
        operation: HistoryOperation,
        refreshStatus: Boolean
    ) {
        // Loading is set synchronously, before the coroutine starts, so the screen shows progress
        // even if the task fails right away.
        viewState.value = BaseViewState.Loading
        viewModelScope.launch {
            taskHandler.execute(
                FlowTask(
                    id = "getNewYearPromoResult",
                    flowProvider = {
                        pagedHistoryInteractor.execute(
                            GetV2HistoryInteractor.Params(
                                dateFrom,
                                dateTo,
                                operation,
                                refreshStatus
                            )
                        )
                    },
                    onResult = { pagingResult ->
                        val result = pagingResult.map { pagingItem ->
                            val historyItem = pagingItem.item
                            // A header keeps only its title. From the item it uses just
                            // currentDate, formatted as "dd MMMM" (day and full month name)
                            // through the locale manager.
                            if (pagingItem.positionType == PositionType.HEADER) {
                                HistoryDisplayItem.Header(
                                    title = DateLocalManager.formatDate(
                                        context,
                                        historyItem.currentDate,
                                        "dd MMMM",
                                        localeManager
                                    )
                                )
                            } else {
                                // Any background type not listed below falls back to
                                // card_background_single, so an unhandled value still renders as a
                                // single standalone card.
                                HistoryDisplayItem.HistoryEntity(
                                    item = historyItem,
                                    // Card drawable chosen by the item's background type
                                    backgroundId = when (pagingItem.backgroundType) {
                                        BackgroundType.TOP -> R.drawable.card_background_top
                                        BackgroundType.BOTTOM -> R.drawable.card_background_bottom
                                        BackgroundType.CARD -> R.drawable.card_background
                                        BackgroundType.NEW_YEAR_CARD_FULL -> R.drawable.card_nyp_full_background
                                        BackgroundType.NEW_YEAR_CARD_TOP -> R.drawable.card_nyp_top_background
                                        BackgroundType.NEW_YEAR_CARD_BOTTOM -> R.drawable.card_nyp_bottom_background
                                        BackgroundType.NEW_YEAR_CARD -> R.drawable.card_nyp_background
                                        else -> R.drawable.card_background_single
                                    }
                                )
                            }
                        }
                        this@HistoryViewModel.dateFrom.time = dateFrom.time
                        this@HistoryViewModel.dateTo.time = dateTo.time
                        selectedFilter = operation
                        runOnUi {
                            // Just above this, the range and filter are copied into the view
                            // model's fields. The Date objects are updated in place through their
                            // time, not replaced. This only happens on success, so a failed load
                            // keeps the previous range and filter.
                            viewState.setValue(HistoryViewState.LoadedItemsState(result))
                        }
                    },
                    onError = {
                        runOnUi {
                            // The error state carries only the throwable's message, which can be
                            // null.
                            viewState.setValue(BaseViewState.Error(it.message))
                        }
                    },
                    scope = viewModelScope
                )
            )
        }
    }

    /**
     * Writes the given state directly, skipping the loading and task flow used by the load
     * methods.
     */
    fun postViewState(viewState: BaseViewState) {
        this.viewState.value = viewState
    }

}
