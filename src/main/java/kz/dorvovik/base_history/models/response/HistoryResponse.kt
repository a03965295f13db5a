package kz.dorvovik.base_history.models.response

/**
 * One page of history. total counts all available records, not only the items in data.
 */
class HistoryResponse(
    val data: List<HistoryItem>,

    /**
     * Номер страницы
     */
    val page: Int,

    /**
     * Размер страницы
     */
    val pageSize: Int,

    /**
     * Все доступные записи
     */
    val total: Int
)
