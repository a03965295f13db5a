/*
 * Robolectric tests of the bonus section, run against one backend per class that every test reads
 * and may change. Each test unlocks a session and routes to the bonus screen through the parsed
 * BONUS action. It then polls with session.waitFor until a view, Compose node or fragment appears,
 * since the screen's loads finish later. Checks cover both the screen and what the backend
 * recorded, such as the period it was asked for. A test that adds backend data removes it in a
 * finally block, so the other tests still see the default data.
 */
package kz.dorvovik.bonus

import android.content.Intent
import android.view.View
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.backend.BonusState
import kz.dorvovik.base_history.fragments.DateFilterBottomDialog
import kz.dorvovik.bonus.presentation.BonusMainFragment
import kz.dorvovik.bonus.presentation.HistoryFragment
import kz.dorvovik.bonus.presentation.filter.FilterFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.feature_qna.presentation.AnswerBottomDialog
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The bonus screen, the bonus history and the programme's conditions. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
// a tall screen: the lists lay out only the rows that fit
@Config(qualifiers = "w411dp-h2000dp")
class BonusTest {

    /**
     * A class rule: one backend serves all tests of the class, so state that one test changes
     * stays for the next unless it is undone.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Order 0 makes this rule wrap the Compose rule of order 1, so it is in place before that rule
     * starts and until after it ends.
     */
    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    /**
     * An empty Compose rule launches no activity of its own; it queries the Compose content of the
     * activity that the session unlocks.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Stops the Koin context after each test so that none carries into the next one.
     */
    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /** The bonus screen as the home tab's cashback section opens it. */
    private fun openBonuses(): Pair<MainActivity, BonusMainFragment> {
        val main = session.unlock()
        main.navController.navigate(ActionParser.parseNavigationUri(Action("BONUS", null)))
        // The result of waitFor is taken as the fragment, once the navigation has put it on
        // screen.
        return main to session.waitFor("the bonus screen") { main.screen as? BonusMainFragment }
    }

    @Test
    fun theBonusScreenShowsBalanceOffersHistoryAndLimit() {
        val (_, bonus) = openBonuses()
        val page = bonus.requireView()
        // The balance is matched as formatted text, with a space between the thousands and two
        // decimals.
        session.waitFor("the balance") { page.find("3 500.00") }
        session.waitFor("the rate") { page.find("Status: 1.00") }
        session.waitFor("the offers") { page.find("Groceries") }
        // Both texts must be on the page; the lambda is true only then.
        session.waitFor("the promotions and personal offers") { page.find("Cinema this week") != null && page.find("Cashback for purchases") != null }
        // the monthly limit of bonuses earned
        session.waitFor("the bonus limit") { compose.onAllNodesWithText("Bonus limit this month").fetchSemanticsNodes().isNotEmpty() }
        // the FAQ's questions, each opening its answer
        session.waitFor("a question") { page.find("How do I earn bonuses?") }.tap()
        // The answer opens as an AnswerBottomDialog among the fragments that the bonus fragment's
        // child manager shows.
        session.waitFor("its answer") { bonus.childFragmentManager.shown().firstOrNull { it is AnswerBottomDialog } }
    }

    @Test
    fun theBonusLimitBarShowsTheShareLeft() {
        // An accrual of 2500 dated now, in UTC and to the second. The history test finds no
        // operation this month, so this is the only one the month's limit counts.
        val earned = BonusState.Operation(704, session.phone, LocalDateTime.now(ZoneOffset.UTC).withNano(0), false, BigDecimal("2500"), "Cashback this month")
        // Added before the screen opens, so the first load already includes it.
        backend.state.bonus.operations += earned
        try {
            openBonuses()
            // 7500 of the 10000 bonuses can still be earned this month
            session.waitFor("the bonus limit") { compose.onAllNodesWithText("7500 more bonuses can be earned").fetchSemanticsNodes().isNotEmpty() }
            // The bar's value is the share left on a 0 to 1 range: (10000 - 2500) / 10000 = 0.75.
            compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.75f, 0f..1f))).assertExists()
        } finally {
            // Taken out again even if an assertion fails, because the backend is shared and the
            // history test expects an empty month.
            backend.state.bonus.operations -= earned
        }
    }

    @Test
    fun theBonusHistoryFollowsThePeriodChosen() {
        val (main, bonus) = openBonuses()
        session.waitFor("the last bonus operations") { bonus.view?.find("Cashback for purchases") }
        session.waitFor("see all") { bonus.view?.find("See all") }!!.tap()
        val history = session.waitFor("the bonus history") { main.screen as? HistoryFragment }
        // nothing this month: the page offers to change the filters
        session.waitFor("the empty page") { history.view?.find("Change filters") }!!.tap()

        // Change filters leads to the filter screen, where the icon opens the period choices.
        val filter = session.waitFor("the filters") { main.screen as? FilterFragment }
        filter.binding.icon.performClick()
        // The period dialog is a child of the filter fragment; the cast gives it the type that
        // requireDialog needs.
        val period = session.waitFor("the periods") { filter.childFragmentManager.shown().firstOrNull { it is DateFilterBottomDialog } as? DateFilterBottomDialog }
        // The second option is the period checked at the end of the test: the backend is asked
        // from three months back.
        period.requireDialog().findViewById<View>(R.id.second_option).performClick()
        filter.binding.applyButton.performClick()

        val shown = session.waitFor("the bonus history again") { main.screen as? HistoryFragment }
        // An accrual 40 days old falls inside three months, so it shows now, where the page was
        // empty before.
        session.waitFor("the accrual of 40 days ago") { shown.view?.find("Cashback for purchases") }
        assertTrue(shown.view!!.find("Welcome bonus") != null)
        // The empty page's button is gone once rows show.
        assertNull(shown.view!!.find("Change filters"))
        // the bank was asked for three months back
        assertEquals(LocalDate.now().minusMonths(3).toString(), backend.state.bonus.periodsAsked.last().take(10))
    }

    @Test
    fun theConditionsOpenTheProgrammesDocument() {
        val (main, _) = openBonuses()
        // Conditions is a Compose node, so it is found and clicked through the Compose rule rather
        // than the View tree.
        compose.onNodeWithText("Conditions").performClick()
        // the document in the app's language, on the bank's server, in the phone's browser
        val link = shadowOf(main).nextStartedActivity
        // Robolectric records the intent instead of starting a browser, and the test reads it back
        // from the activity's shadow.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://cards-api.example/document/bonusInfo/en", link.dataString)
    }
}
