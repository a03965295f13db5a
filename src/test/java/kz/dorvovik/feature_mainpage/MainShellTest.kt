/*
 * Runs the main activity after unlock against the test backend. The tests cover tab switching and
 * the bar's visibility, the notifications badge, pages opened from PIN-screen extras and from app
 * links, the inactivity timeout that restarts the splash, and a link opened with no log-in. Where
 * a test changes backend state, it puts the state back before later steps read it. The timeout
 * test moves time forward by writing a stamp into the user repository and idling the main looper,
 * polling until an activity start appears.
 */
package kz.dorvovik.feature_mainpage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import java.math.BigDecimal
import java.time.Duration
import java.util.Calendar
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.find
import kz.dorvovik.issue.card.presentation.fragments.IssueWhyCardFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.notifications.presentation.fragments.NotificationsCategoriesFragment
import kz.dorvovik.notifications.presentation.fragments.NotificationsFragment
import kz.dorvovik.onboarding.presentation.SplashActivity
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.json.JSONObject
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

/** The main shell after unlock and the app links that lead into it. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainShellTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun unlockOpensTheHomeTabWhoseBarLeadsToTheOtherTabs() {
        // remove returns the phone's cards so they can be put back below; !! fails if the phone
        // had none.
        val cards = backend.state.dashboard.cards.remove(session.phone)!! // a user who has no card yet
        val main = session.unlock()
        assertTrue(main.screen is DashboardFragment)
        // the card tab offers a card; Back leads home again
        main.bottomNavigation.findViewById<View>(R.id.cardFragment).performClick()
        session.waitFor("the why-a-card screen") { main.screen as? IssueWhyCardFragment }
        main.onBackPressedDispatcher.onBackPressed()
        session.waitFor("the home again") { main.screen as? DashboardFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The cards are restored for the rest of this test, since the backend is shared by the
        // class.
        backend.state.dashboard.cards[session.phone] = cards
        assertEquals(View.VISIBLE, main.bottomNavigation.visibility)
        // the badge shows what the bank holds unread
        val unread = backend.state.notifications.unread(session.phone)
        // The expected count is read from the backend, so the badge must be visible and show that
        // exact number, not merely exist.
        session.waitFor("the badge") { main.bottomNavigation.getBadge(R.id.navigation_notifications)?.takeIf { it.isVisible && it.number == unread } }

        main.bottomNavigation.findViewById<View>(R.id.navigation_notifications).performClick()
        val tab = session.waitFor("the notifications tab") { main.screen as? NotificationsCategoriesFragment }
        session.waitFor("its categories") { tab.view?.find("Operations") }.tap()
        // a category's page is no tab: the bar hides
        session.waitFor("the category's page") { main.screen as? NotificationsFragment }
        assertEquals(View.GONE, main.bottomNavigation.visibility)
    }

    @Test
    fun theDeeplinkAndParamsExtrasOpenTheirScreen() {
        val main = session.unlock()
        // a page that asks for the PIN again and then opens another page with its parameters
        main.navController.navigate(ActionParser.parseNavigationUri(Action("PINCODE", mapOf(
            "arg_pin_mode" to "pin_mode_auth",
            "arg_deepLink" to "https://deeplink.example/?page=NOTIFICATION_ITEMS",
            "arg_params" to JSONObject(mapOf("arg_category_id" to "2", "arg_category_title" to "Offers")).toString(),
        ))))
        // Passing the PIN leads to a new main activity that carries the deeplink and its params as
        // extras.
        session.typePin(main)
        val next = session.openMain()
        assertEquals("https://deeplink.example/?page=NOTIFICATION_ITEMS", next.intent.getStringExtra("deeplink"))
        // This is a direct cast, so the category page must already be the current screen when the
        // new activity is returned.
        val page = next.screen as NotificationsFragment
        session.waitFor("the category's notifications") { page.view?.find("You earned 350 bonus points") }
        // the toolbar's title, from the params
        assertEquals("Offers", page.arguments?.getString("arg_category_title"))
        // Category 2 lists only its own items, not the top-up item that the Operations category
        // shows in the app-link test below.
        assertEquals(null, page.view?.find("Your card was topped up"))
    }

    @Test
    fun fiveMinutesWithoutActivityEndTheSession() {
        val main = session.unlock()
        // Waits for the home view to be laid out before the clock is moved.
        session.waitFor("the home tab") { main.screen?.view?.isLaidOut }
        // the app left alone for six minutes since its last call (a call of the home's that comes
        // back late counts as one: the wait starts again)
        val next = session.waitFor("the splash") {
            // The stamp, the current time minus 6 × 60 000 ms, is written on every poll and the
            // looper then idles a minute, so a reset caused by a late call is overwritten on the
            // next round.
            GlobalContext.get().get<UserRepository>().setBalance(BigDecimal(Calendar.getInstance().timeInMillis - 6 * 60_000))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            // This is null until some activity starts, which keeps waitFor polling.
            shadowOf(session.app).nextStartedActivity
        }
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        // CLEAR_TASK makes the splash replace the whole task, so Back cannot return to the
        // unlocked screens.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun anAppLinkOpensItsScreenAfterThePin() {
        // The category id and title ride as query parameters of the link itself, not as extras.
        val link = Uri.parse("https://deeplink.example/?page=NOTIFICATION_ITEMS&arg_category_id=1&arg_category_title=Operations")
        val main = session.unlock(Intent(Intent.ACTION_VIEW, link))
        val page = session.waitFor("the linked page") { main.screen as? NotificationsFragment }
        session.waitFor("its notifications") { page.view?.find("Your card was topped up") }
    }

    @Test
    fun anAppLinkWithoutALogInLeadsToTheLogIn() {
        // With onboarding marked shown and no unlock, starting with the link ends on AuthFragment,
        // checked as the last fragment added.
        GlobalContext.get().get<UserRepository>().setOnboardingShown(true)
        val link = Uri.parse("https://deeplink.example/?page=NOTIFICATION_CATEGORIES")
        val activity = session.start(Intent(Intent.ACTION_VIEW, link))
        assertTrue(activity.supportFragmentManager.fragments.last() is AuthFragment)
    }
}
