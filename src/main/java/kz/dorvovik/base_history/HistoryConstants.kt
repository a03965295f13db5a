/*
 * Holds string constants for the history filter screens: the navigation result key and the date
 * display pattern.
 */
package kz.dorvovik.base_history

class HistoryConstants {

    class BaseFilterFragmentConst {
        companion object {
            const val FILTER_RESULT = "resultFilters"
        }
    }

    class DateFilterConstants {
        companion object {
            const val DATE_FORMAT = "dd MMM yyyy"
        }
    }

    class BaseHistoryViewModelConst
}
