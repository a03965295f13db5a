/*
 * Declares Room queries over the dashboard_cards, dashboard_card_fulls, dashboard_balance_items
 * and dashboard_cashback tables. Every insert uses REPLACE, so a row whose primary key already
 * exists is overwritten rather than failing. The card-full, balance-item and cashback tables can
 * only be cleared as a whole. All methods block on the calling thread except saveCards and
 * fetchCards, which are suspend functions for coroutine callers.
 */
package kz.dorvovik.database.local.dao.dashboard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kz.dorvovik.database.local.entity.dashboard.DashboardBalanceItemLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCardFullLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardCashbackLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardItemLocal
import kz.dorvovik.database.local.entity.dashboard.DashboardSubItemLocal

@Dao
interface DashboardDao {

    // ---------- Cards ----------
    @Query("SELECT * FROM dashboard_cards")
    fun getAllCards(): ArrayList<DashboardBalanceItemLocal>

    /**
     * Matches cardType exactly, and a type with no stored rows gives an empty list.
     */
    @Query("SELECT * FROM dashboard_cards WHERE cardType = :type")
    fun getCardsForType(type: String): ArrayList<DashboardCashbackLocal>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(cards: ArrayList<DashboardItemLocal>)

    /**
     * Removes only the dashboard_cards rows of the given cardType, so a type with no rows deletes
     * nothing and the other types stay.
     */
    @Query("DELETE FROM dashboard_cards WHERE cardType = :key")
    fun deleteCardsByKey(key: String)

    @Query("SELECT * FROM dashboard_cards WHERE cardType = :key")
    fun findCards(key: String): ArrayList<DashboardSubItemLocal>

    /**
     * Matches each card to a stored row by primary key, and a card with no stored row is skipped
     * rather than inserted.
     */
    @Update
    fun updateCards(cards: ArrayList<DashboardCardLocal>)

    @Query("DELETE FROM dashboard_cards")
    fun deleteAllCards()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCards(cards: Array<DashboardCardLocal>)

    @Query("SELECT * FROM dashboard_cards")
    suspend fun fetchCards(): List<DashboardCardLocal>

    // ---------- Full card ----------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardFull(cardFull: DashboardCardFullLocal)

    @Query("DELETE FROM dashboard_card_fulls")
    fun deleteCardFulls()

    // ---------- Balance items ----------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBalanceItems(items: ArrayList<DashboardSubItemLocal>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBalanceItem(item: DashboardBalanceItemLocal)

    @Query("DELETE FROM dashboard_balance_items")
    fun deleteBalanceItems()

    @Query("SELECT * FROM dashboard_balance_items")
    fun getBalanceItems(): ArrayList<DashboardItemLocal>

    // ---------- Cashback ----------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCashback(cashback: DashboardCashbackLocal)

    @Query("DELETE FROM dashboard_cashback")
    fun deleteCashback()

    /**
     * Runs the same statement as deleteAllCards and clears dashboard_cards only, so the other
     * dashboard tables need their own delete calls.
     */
    @Query("DELETE FROM dashboard_cards")
    fun deleteAll()
}
