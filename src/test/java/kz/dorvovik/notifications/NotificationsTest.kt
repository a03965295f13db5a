/*
 * Runs the app's notification centre against a backend rule and checks each screen against that
 * backend's own notification state. openTheTab unlocks a session, taps the notifications item in
 * the bottom navigation and waits until the categories fragment has drawn its "Offers" row. It
 * hands the activity and that root view to each test. The second test reads the backend's unread
 * counts before it opens a category, because showing a category's notifications marks them read at
 * the backend. Koin is stopped after each test.
 */
package kz.dorvovik.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.find
import kz.dorvovik.notifications.domain.entity.NotificationViewType
import kz.dorvovik.notifications.presentation.adapters.NotificationsAdapter
import kz.dorvovik.notifications.presentation.fragments.NotificationsCategoriesFragment
import kz.dorvovik.notifications.presentation.fragments.NotificationsFragment
import kz.dorvovik.presentation.widget.MenuItemWidget
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The notification centre: its categories and a category's notifications. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationsTest {

    /**
     * A class rule, so one backend instance serves both tests of the class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Stops the global Koin context after each test, so none is left behind for the next test's
     * unlock.
     */
    @After
    fun koinDown() = stopKoin()

    /**
     * JUnit builds a new test instance for each test, so each test gets its own session over the
     * shared backend.
     */
    private val session = AppSession(backend)

    private fun openTheTab(): Pair<kz.dorvovik.feature_mainpage.MainActivity, View> {
        val main = session.unlock()
        main.bottomNavigation.findViewById<View>(R.id.navigation_notifications).performClick()
        val tab = session.waitFor("the notifications tab") { main.screen as? NotificationsCategoriesFragment }
        // takeIf returns the root view only once "Offers" can be found in it, so the wait keeps
        // polling until the categories have been drawn, not just the fragment.
        return main to session.waitFor("the categories") { tab.view?.takeIf { it.find("Offers") != null } }
    }

    @Test
    fun theCategoriesShowTheirUnreadCountsUnderTheShowcase() {
        val (_, tab) = openTheTab()
        // Walks up the parents of the "Offers" text to its enclosing MenuItemWidget, so the count
        // below is searched for in that row only. first throws if no ancestor is such a widget.
        val row = generateSequence(tab.find("Offers")) { it.parent as? View }.first { it is MenuItemWidget }
        // The backend's unread count for category 2, rendered as plain text, must appear inside
        // that row.
        assertNotNull(row.find(backend.state.notifications.unread(session.phone, 2).toString()))
        // the showcase's flag is read apart from the categories and may come after them
        val showcase = tab.findViewById<View>(R.id.compose_view2)
        session.waitFor("the showcase") { showcase.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, showcase.visibility)
    }

    @Test
    fun aCategoryListsItsNotificationsUnderDateHeadersAndReadingThemDropsTheBadge() {
        val (main, tab) = openTheTab()
        // Both counts are read before the tap, because viewing the category sets them to zero at
        // the backend.
        val unread = backend.state.notifications.unread(session.phone)
        val inCategory = backend.state.notifications.unread(session.phone, 1)
        tab.find("Operations")!!.tap()
        val page = session.waitFor("the category's page") { main.screen as? NotificationsFragment }
        session.waitFor("its notifications") { page.view?.find("Mobile payment of 1 500 ₸") }
        // A notification of another category must not be on this page.
        assertEquals(null, page.view!!.find("You earned 350 bonus points"))
        // three days, three date headers
        val rows = (page.view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter as NotificationsAdapter).snapshot().items
        // The rows come from the adapter's snapshot, not from the views on screen, so rows
        // scrolled out of sight are counted too.
        assertEquals(3, rows.count { it.notificationType == NotificationViewType.VIEW_TYPE_DATE })
        // shown means read, at the bank too; back on the tabs the badge has dropped
        session.waitFor("the notifications read at the bank") { backend.state.notifications.unread(session.phone, 1) == 0 }
        main.onBackPressedDispatcher.onBackPressed()
        // The badge must show the total unread count minus the category's count. For example, 5
        // unread with 2 of them in this category gives a badge of 3.
        session.waitFor("the badge") { main.bottomNavigation.getBadge(R.id.navigation_notifications)?.takeIf { it.number == unread - inCategory } }
    }
}
