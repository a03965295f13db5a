package kz.dorvovik.database.local.entity.dashboard

/**
 * Используется как параметры "Dashboard"
 */
sealed class DashboardCacheInfo {
    /**
     * API-Вызов кэшируюется и возвращается если дата кэша не превышает времени 'maxAge'
     */
    class Default(val maxAge: Long) : DashboardCacheInfo()

    /**
     * API-Вызов не кэшируюется и информация загружается напрямую с сервера
     */
    class ForceRefresh : DashboardCacheInfo()

    /**
     * API-Вызов кэшируюется, и возвращается кэш вне зависимости от срока его валидности
     */
    object CacheOnly : DashboardCacheInfo()
}
