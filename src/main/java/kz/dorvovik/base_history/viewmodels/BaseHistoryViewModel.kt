/*
 * Loads history items for a date range and an optional enum filter through the interactor, groups
 * them by day of the year, and passes the groups to subclasses through onItemsLoaded. The range
 * and filter live in dateFrom, dateTo and selectedFilter. loadHistory changes them only after a
 * successful result, so they describe the last range that actually loaded. resetDateRange sets a
 * one-month range ending now, clears the filter and can trigger the subclass's reload.
 */
package kz.dorvovik.base_history.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import kz.dorvovik.base_history.domain.base_history.BaseFilteredHistoryInteractor
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.network.utils.DateUtils
import kz.dorvovik.presentation.async.runOnUi
import kz.dorvovik.presentation.platform.BaseViewModel
import kz.dorvovik.presentation.platform.BaseViewState
import kz.dorvovik.presentation.task.FlowTask

/**
 * O is the filter enum type that is handed unchanged to the interactor's Params.
 */
abstract class BaseHistoryViewModel <O: Enum<*>>(
    private val interactor: BaseFilteredHistoryInteractor<O>
) : BaseViewModel() {

    val viewState = MutableLiveData<BaseViewState>()
    /**
     * These Date objects are never replaced, only changed through their time field, so any holder
     * of the reference sees the current range.
     */
    val dateFrom by lazy { Date() }
    val dateTo by lazy { Date() }
    val calendar = Calendar.getInstance()
    var selectedFilter: O? = null

    fun loadHistory(
        dateFrom: Date,
        dateTo: Date,
        showProgressbar: Boolean,
        historyType: O?
    ) {
        // postValue is used here, so this call can be made from a background thread.
        if (showProgressbar) {
            viewState.postValue(BaseViewState.Loading)
        }

        // The onResult lambda copies the range and filter into the fields only when the load
        // succeeds, so a failed request keeps the previous range.
        taskHandler.execute(
            FlowTask(
                id = "loadHistoryItems",
                flowProvider = {
                    interactor.execute(
                        BaseFilteredHistoryInteractor.Params(dateFrom, dateTo, historyType)
                    )
                },
                onResult = { historyItems ->
                    this.dateFrom.time = dateFrom.time
                    this.dateTo.time = dateTo.time
                    selectedFilter = historyType
                    runOnUi {
                        // One Calendar instance is reused for every item while grouping, which
                        // avoids creating one per item.
                        val sdf = Calendar.getInstance()
                        // Group the items by the day of the year of their transaction date
                        val map = historyItems.groupByTo(LinkedHashMap<Int, MutableList<HistoryItem>>()) {
                            sdf.time = DateUtils.parseDateOrNow(
                                it.transactionDateTime,
                                "yyyy-MM-dd'T'HH:mm:ss"
                            )
                            // The LinkedHashMap keeps day keys in the order each day first appears
                            // in historyItems, so the server's item order decides the group order.
                            sdf.get(Calendar.DAY_OF_YEAR)
                        }
                        // Runs inside runOnUi, so overrides may update views directly.
                        onItemsLoaded(map)
                    }
                },
                onError = { throwable ->
                    viewState.value = BaseViewState.Error(throwable.message)
                },
                scope = viewModelScope
            )
        )
    }

    fun resetDateRange(loadData: Boolean) {
        dateTo.time = Date().time
        calendar.time = dateTo
        // Calendar.add clamps the day of the month: with dateTo on March 31, dateFrom becomes the
        // last day of February.
        calendar.add(Calendar.MONTH, -1)
        dateFrom.time = calendar.timeInMillis
        // The filter is cleared before reload, so a reload started here requests all types.
        selectedFilter = null
        if (loadData) { reload() }
    }

    /**
     * Subclasses decide how a reload restarts loading.
     */
    abstract fun reload()
    /**
     * The default does nothing, so subclasses that do not override it ignore loaded data.
     */
    open fun onItemsLoaded(map: LinkedHashMap<Int, MutableList<HistoryItem>>) {}
}
