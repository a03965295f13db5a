package kz.dorvovik.issue.card

import android.os.Looper
import android.view.View
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.issue.card.presentation.fragments.IssueWhyCardFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.screen
import kz.dorvovik.webview.presentation.fragment.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** An identified user orders a card from the why-a-card screen; the bank holds it pending for the home. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class IssueCardTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun anIdentifiedUserOrdersACardThatStaysPendingOnTheHome() {
        backend.state.dashboard.cards.remove(session.phone) // a user who has no card yet
        val main = session.unlock()
        // the link that the home's open-card banner carries
        main.navController.navigate(ActionParser.parseNavigationUri(Action("NEW_VIRTUAL_CARD_WHY", null)))
        val why = session.waitFor("the why-a-card screen") { (main.screen as? IssueWhyCardFragment)?.view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        why.findViewById<View>(R.id.text_view).performClick()

        session.waitFor("the card's page") { main.screen as? WebViewFragment }
        val order = backend.state.cardIssue.orders.getValue(session.phone).single()
        assertEquals("VIRTUAL_MSISDN", order.cardType)
        assertEquals(true, order.attachMobile)
        // the home's cards now hold it, pending
        assertEquals("PENDING", backend.state.dashboard.cards.getValue(session.phone).single().state)
        assertTrue(GlobalContext.get().get<UserRepository>().shouldShowFirstCard)
        // Back leads to the why-a-card screen, and from there home
        main.onBackPressedDispatcher.onBackPressed()
        session.waitFor("the why-a-card screen again") { main.screen as? IssueWhyCardFragment }
        main.onBackPressedDispatcher.onBackPressed()
        session.waitFor("the home") { main.screen as? DashboardFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
