/*
 * Declares the interactor contract for loading history: a date range plus an optional operation of
 * any enum type yields a stream of history item lists.
 */
package kz.dorvovik.base_history.domain.base_history

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.common.api.interactor.Interactor

interface BaseFilteredHistoryInteractor<O : Enum<*>> : Interactor<BaseFilteredHistoryInteractor.Params<O>, Flow<List<HistoryItem>>> {

    /**
     * A null operation carries no operation choice, only the date range.
     */
    data class Params<O : Enum<*>>(val dateFrom: Date, val dateTo: Date, val operation: O?)
}
