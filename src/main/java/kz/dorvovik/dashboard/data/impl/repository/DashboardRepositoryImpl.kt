/*
 * Serves dashboard data from either the REST data store or the local DAO, and each call picks the
 * source through DashboardCacheInfo. Default compares the time since the last server fetch, kept
 * as epoch milliseconds in preferences, against maxAge. CacheOnly reads the DAO, and ForceRefresh
 * goes to the network. Each server path writes the fetch time and replaces the cached rows inside
 * a transform, so the cache changes only when the returned flow is collected and emits. Local
 * paths rebuild the network DTOs from the stored rows.
 */
package kz.dorvovik.dashboard.data.impl.repository

import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kz.dorvovik.card.data.api.network.dto.DashboardCardFullDataResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardBalanceResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardCashbackData
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItem
import kz.dorvovik.dashboard.data.api.network.dto.DashboardItemResponse
import kz.dorvovik.dashboard.data.api.network.dto.DashboardSubItemData
import kz.dorvovik.dashboard.data.api.network.dto.stub.DashboardStub
import kz.dorvovik.dashboard.data.api.repository.DashboardRepository
import kz.dorvovik.dashboard.data.impl.store.DashboardRestDataStore
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.entity.dashboard.DashboardBalanceItemLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.database.local.entity.dashboard.DashboardCashbackLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardItemLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardSubItemLocal
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.database.local.preference.long

class DashboardRepositoryImpl(
    preference: SharedPreferenceDao,
    private val restDataStore: DashboardRestDataStore,
    internal val dashboardDao: DashboardDao
) : DashboardRepository {

    /**
     * Each delegate holds the epoch-millisecond time of the last server emission for one kind of
     * data, not an expiry moment. It is written only in the server transforms below.
     */
    private var dashboardItemsExpiresIn by preference.long { "dashboard_items_pref" }
    private var dashboardSubItemExpiresIn by preference.long { "dashboard_sub_item_pref" }
    private var dashboardBalanceExpiresIn by preference.long { "dashboard_balance_pref" }
    /**
     * Internal so the remoteCardFullDataFlow extension can stamp it alongside the card rows it
     * caches.
     */
    internal var dashboardFullCardsExpiresIn by preference.long { "dashboard_full_cards_pref" }

    override fun getDashboardStub(): Flow<DashboardStub> {
        return restDataStore.getDashboardStub()
    }

    override fun getDashboardItems(cacheData: DashboardCacheInfo): Flow<ArrayList<DashboardItem>> {
        when (cacheData) {
            is DashboardCacheInfo.Default -> {
                // Checks the elapsed time since the last fetch against maxAge. For example, a
                // stored 1_000_000, a current time of 1_300_000 and a maxAge of 200_000 give
                // 300_000 > 200_000, so the server is used. An elapsed time equal to maxAge still
                // counts as fresh.
                if (currentTimeMillis() - dashboardItemsExpiresIn > cacheData.maxAge) {
                    return getServerDashboardItems()
                }
                return getLocalDashboardItems()
            }
            is DashboardCacheInfo.CacheOnly -> return getLocalDashboardItems()
            is DashboardCacheInfo.ForceRefresh -> return getServerDashboardItems()
        }
    }

    override fun getDashboardBalance(cacheData: DashboardCacheInfo): Flow<DashboardBalanceResponse> {
        when (cacheData) {
            is DashboardCacheInfo.Default -> {
                val currentTime = currentTimeMillis()
                val expiresIn = dashboardBalanceExpiresIn
                val isBalanceExpired = currentTime - expiresIn > cacheData.maxAge
                if (isBalanceExpired) {
                    return getRemoteBalance()
                }
                return getLocalBalance()
            }
            is DashboardCacheInfo.CacheOnly -> return getLocalBalance()
            is DashboardCacheInfo.ForceRefresh -> return getRemoteBalance()
        }
    }

    private fun getLocalBalance(): Flow<DashboardBalanceResponse> {
        // The DAO is read when this method is called, not when the flow is collected. Only the
        // first row is used, and an empty result falls back to the network, so even CacheOnly can
        // reach the server here.
        val response = dashboardDao.getAllCards()
            .firstOrNull()
            ?.let { cache ->
                DashboardBalanceResponse(
                    cache.account,
                    cache.mobile,
                    cache.total,
                    cache.overdraft
                )
            }
        return response?.let { flow { emit(it) } } ?: getRemoteBalance()
    }

    private fun getRemoteBalance(): Flow<DashboardBalanceResponse> {
        // The timestamp and the stored row are updated for each emitted value. If the network flow
        // fails before emitting, the old timestamp and row stay, so Default keeps treating the
        // data as expired.
        return restDataStore.getDashboardBalance().transform {
            dashboardBalanceExpiresIn = currentTimeMillis()
            // Deleting first keeps a single balance row, which is always inserted with id 0.
            dashboardDao.deleteBalanceItems()
            dashboardDao.insertBalanceItem(
                DashboardBalanceItemLocal(
                    id = 0,
                    account = it.account,
                    mobile = it.mobile,
                    total = it.total,
                    overdraft = it.overdraft,
                )
            )
            emit(it)
        }
    }

    override fun getDashboardItem(itemId: String, cacheData: DashboardCacheInfo): Flow<DashboardItemResponse> {
        when (cacheData) {
            is DashboardCacheInfo.Default -> {
                if (currentTimeMillis() - dashboardSubItemExpiresIn > cacheData.maxAge) {
                    return loadDashboardItemFromServer(itemId)
                }
                return getLocalDashboardItem(itemId)
            }
            is DashboardCacheInfo.CacheOnly -> return getLocalDashboardItem(itemId)
            is DashboardCacheInfo.ForceRefresh -> return loadDashboardItemFromServer(itemId)
        }
    }

    private fun getLocalDashboardItem(itemId: String): Flow<DashboardItemResponse> {
        // Both DAO reads run eagerly at call time. Rows from findCards become subItems, and the
        // first row from getCardsForType becomes cashbackData.
        val cashbackData = dashboardDao.findCards(itemId)
        val balanceData = dashboardDao.getCardsForType(itemId)

        val dashboardItemResponse = DashboardItemResponse(
        when {
            // State comes from the first findCards row, else from the first getCardsForType row,
            // else it is the fixed ERROR_CAN_RETRY value, which is also what an empty cache
            // produces.
            cashbackData.isNotEmpty() -> cashbackData.firstOrNull()?.state ?: "ERROR_CAN_RETRY"
            balanceData.isNotEmpty() -> balanceData.firstOrNull()?.state ?: "ERROR_CAN_RETRY"
            else -> "ERROR_CAN_RETRY"
        })
        dashboardItemResponse.subItems = arrayListOf<DashboardSubItemData>().also {
            it.addAll(
                cashbackData.map {
                    DashboardSubItemData(
                        BigDecimal.valueOf(it.id),
                        it.image,
                        BigDecimal.valueOf(it.position.toLong()),
                        it.redirect,
                        it.title
                    )
                }
            )
        }
        dashboardItemResponse.cashbackData = balanceData.firstOrNull()?.let {
            DashboardCashbackData(it.amount, it.message, it.subtitle, it.link)
        }
        // Unlike the balance path, CacheOnly never falls back to the network here. An empty cache
        // emits a response with no sub-items and a null cashbackData.
        return flow { emit(dashboardItemResponse) }
    }

    private fun loadDashboardItemFromServer(itemId: String): Flow<DashboardItemResponse> {
        return restDataStore.getDashboardItem(itemId).transform { cashback ->
            cashback.subItems?.let {
                // Each non-null part of the response refreshes the shared sub-item timestamp and
                // replaces its own stored rows. If subItems and cashbackData are both null,
                // nothing is cached and the timestamp does not move.
                dashboardSubItemExpiresIn = currentTimeMillis()
                dashboardDao.deleteCashback()
                val state = cashback.state
                // The item id is passed through BigDecimal before storing, so "042" is stored as
                // "42", and a non-numeric id such as "abc" becomes "0".
                val parentId = itemId.toBigDecimalOrNull()?.toString() ?: BigDecimal.ZERO.toString()
                dashboardDao.insertBalanceItems(ArrayList(
                    cashback.subItems!!.map { item ->
                        DashboardSubItemLocal(
                            item.id.toLong(),
                            state,
                            parentId,
                            item.image,
                            item.priority.toInt(),
                            item.redirect,
                            item.title
                        )
                    })
                )
            }

            cashback.cashbackData?.let { cashbackData ->
                dashboardSubItemExpiresIn = currentTimeMillis()
                dashboardDao.deleteCardFulls()
                val state = cashback.state
                val parentId = itemId.toBigDecimalOrNull()?.toString() ?: BigDecimal.ZERO.toString()
                dashboardDao.insertCashback(
                    DashboardCashbackLocal(
                        id = 0,
                        state = state,
                        parentId = parentId,
                        amount = cashbackData.balance,
                        message = cashbackData.description,
                        subtitle = cashbackData.icon,
                        link = cashbackData.link
                    )
                )
            }
            // The server response is passed on unchanged whether or not anything was cached.
            emit(cashback)
        }
    }

    private fun getServerDashboardItems(): Flow<ArrayList<DashboardItem>> {
        return restDataStore.getDashboardItems().transform {
            dashboardItemsExpiresIn = currentTimeMillis()
            // The whole item cache is cleared before inserting, so a shorter server list leaves no
            // stale rows.
            dashboardDao.deleteAll()
            // The weight is truncated to an Int on the way in, so 2.7 is stored as 2 and read back
            // by getLocalDashboardItems as weight 2.
            dashboardDao.insertCards(ArrayList(
                it.map { card ->
                    DashboardItemLocal(card.id, card.source, card.title, card.type, card.weight.toInt())
                })
            )
            emit(it)
        }
    }

    private fun getLocalDashboardItems(): Flow<ArrayList<DashboardItem>> {
        // Unlike the other local readers, this one queries the DAO inside the flow, so the read
        // happens each time the flow is collected.
        return flow {
            val items = dashboardDao.getBalanceItems()
            emit(
                arrayListOf<DashboardItem>().also {
                    it.addAll(
                        items.map {
                            DashboardItem(
                                id = it.id,
                                source = it.source,
                                title = it.title,
                                type = it.type,
                                weight = BigDecimal.valueOf(it.position.toLong())
                            )
                        }
                    )
                }
            )
        }
    }

    override fun getDashboardCardFullData(): Flow<DashboardCardFullDataResponse> {
        throw NullPointerException()
    }

    companion object {

        /**
         * Provides the single clock for every timestamp write and comparison. It is internal so
         * the card extension uses the same source.
         */
        internal fun currentTimeMillis(): Long {
            return Date().time
        }
    }
}
