/*
 * Checks that the bonus-history interactor asks the repository for the chosen period and keeps
 * only the chosen operation type, newest first. A reflective proxy implements BonusRepository: it
 * accepts only getBonusByPeriod, records each call's arguments in periodsAsked and returns a flow
 * of the same three fixed items. The test runs the interactor once per operation type, then
 * inspects the arguments of the first recorded call.
 */
package kz.dorvovik.history

import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kz.dorvovik.base_history.domain.base_history.BaseFilteredHistoryInteractor
import kz.dorvovik.base_history.models.response.HistoryItem
import kz.dorvovik.bonus.data.api.repository.BonusRepository
import kz.dorvovik.bonus.domain.interactors.GetBonusHistoryFilteredInteractor
import kz.dorvovik.common.entities.bonuses.BonusHistoryOperation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
// an app test before this one in the JVM leaves Conscrypt unable to start in the shared sandbox
@ConscryptMode(ConscryptMode.Mode.OFF)
class BonusHistoryFilterTest {
    /**
     * Builds a HistoryItem from JSON through Gson, so only the id, the date and the type key are
     * set; the test needs no other field.
     */
    private fun item(id: Int, date: String, type: String) = Gson().fromJson(
        """{"transactionId":$id,"transactionDateTime":"$date","transactionDetails":{"type":{"key":"$type"}}}""",
        HistoryItem::class.java
    )

    private val items = listOf(
        item(1, "2026-03-05T10:00:00", "bonus_history_accrual"),
        item(2, "2026-03-10T10:00:00", "bonus_history_withdraw"),
        item(3, "2026-03-20T10:00:00", "bonus_history_accrual"),
    )
    private val periodsAsked = mutableListOf<List<Any?>>()
    /**
     * Any call other than getBonusByPeriod fails the check with an IllegalStateException. Every
     * call appends its argument list, so two runs of the interactor leave two entries.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BonusRepository::class.java)) { _, method, args ->
        check(method.name == "getBonusByPeriod")
        periodsAsked += args.toList()
        flowOf(items)
    } as BonusRepository

    @Test
    fun theChosenPeriodIsAskedForAndTheTypeSplitsItNewestFirst() = runBlocking {
        // Both bounds are parsed in the JVM's default time zone with the pattern the expected
        // strings use.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val from = format.parse("2026-03-01T00:00:00")!!
        val to = format.parse("2026-03-31T23:59:59")!!
        val interactor = GetBonusHistoryFilteredInteractor(repository)
        suspend fun ids(operation: BonusHistoryOperation) = interactor.execute(BaseFilteredHistoryInteractor.Params(from, to, operation))
            .first().map { it.transactionId.toInt() }
        // Items 1 (5 March) and 3 (20 March) are accruals; newest first gives 3 then 1, and item 2
        // is dropped.
        assertEquals(listOf(3, 1), ids(BonusHistoryOperation.ACCRUAL))
        assertEquals(listOf(2), ids(BonusHistoryOperation.WITHDRAW))
        // The first call's arguments are exactly these two strings, so the interactor passes the
        // Date bounds on as text in this pattern.
        assertEquals(listOf("2026-03-01T00:00:00", "2026-03-31T23:59:59"), periodsAsked.first())
    }
}
