/*
 * Serves dashboard cards either from the network data store or from the DashboardDao cache,
 * choosing by the DashboardCacheInfo policy given to cacheDashboard. Every remote fetch in
 * cacheDashboard goes through getRemoteCards. It records the fetch time in a preference and
 * replaces the cached rows before emitting, so later Default and CacheOnly calls read what it
 * stored. getDashboardCards and getCardData pass straight through to the data store and never
 * touch the cache.
 */
package kz.dorvovik.card.data.impl.repository

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kz.dorvovik.card.data.api.repository.CardRepository
import kz.dorvovik.card.data.impl.store.CardRestDataStore
import kz.dorvovik.common.impl.model.dashboard.DashboardCard
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.entity.dashboard.DashboardCacheInfo
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.database.local.preference.long

class CardRepositoryImpl(
    dao: SharedPreferenceDao,
    private val dataStore: CardRestDataStore,
    private val dashboardDao: DashboardDao
) : CardRepository {
    companion object {
        private const val DASHBOARD_CARDS_PREF = "dashboard_cards_pref"
    }
    /**
     * Holds the epoch-millisecond time of the last remote fetch, stored through
     * SharedPreferenceDao under DASHBOARD_CARDS_PREF.
     */
    private var dashboardCardsExpiresIn by dao.long({ DASHBOARD_CARDS_PREF })
    override fun getDashboardCards() =
        dataStore.getVirtualCard()

    override fun getCardData(cardUid: String) =
        dataStore.getCardFullData(cardUid)

    override fun cacheDashboard(cacheData: DashboardCacheInfo): Flow<ArrayList<DashboardCard>> =
        when (cacheData) {
            is DashboardCacheInfo.ForceRefresh -> getRemoteCards()
            is DashboardCacheInfo.CacheOnly -> flow {
                val cards = dashboardDao.fetchCards()

                // An empty cache falls back to the network, so CacheOnly still fetches remotely
                // when nothing has been saved yet.
                if (cards.isEmpty())
                    emitAll(getRemoteCards())
                else
                    emit(arrayListOf<DashboardCard>().apply {
                        addAll(cards.map {
                            DashboardCard(it.action, it.data, it.style, it.type)
                        })
                    })
            }
            is DashboardCacheInfo.Default -> {
                // The age check runs when cacheDashboard is called, not when the flow is
                // collected. For example, last fetch 1,000,000 and now 1,300,000 gives 300,000:
                // with maxAge 200,000 the network is used, but with maxAge 300,000 the cache is
                // read because the comparison is strict.
                val currentTime = Date().time
                val difference = currentTime - dashboardCardsExpiresIn
                if (difference > cacheData.maxAge)
                    getRemoteCards()
                else flow {
                    val cards = dashboardDao.fetchCards()

                    if (cards.isEmpty())
                        emitAll(getRemoteCards())
                    else
                        emit(arrayListOf<DashboardCard>().apply {
                            addAll(cards.map {
                                DashboardCard(it.action, it.data, it.style, it.type)
                            })
                        })
                }
            }
        }

    /**
     * Caching happens inside transform, so it runs only when the flow is collected, once per
     * emitted list. Deleting before saving leaves the cache holding only the latest list.
     */
    private fun getRemoteCards(): Flow<ArrayList<DashboardCard>> =
        dataStore.getDashboardCards().transform { cards ->
            // Remember the fetch time and replace the cached cards
            val currentTime = Date().time
            dashboardCardsExpiresIn = currentTime
            dashboardDao.deleteAllCards()
            dashboardDao.saveCards(cards.map {
                DashboardCardLocal(
                    0,
                    action = it.action,
                    data = it.data,
                    style = it.style,
                    type = it.type
                )
            }.toTypedArray())
            // The network list is emitted as received, not re-read from the cache.
            emit(cards)
        }
}
