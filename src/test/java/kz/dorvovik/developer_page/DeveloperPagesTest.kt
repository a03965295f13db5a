/*
 * Walks one session through the developer screens. It opens the developer page from its app link,
 * reaches the toggle page through the developer menu's Compose item, switches on the developer
 * toggle and turns a feature flag off. It then goes back to the settings tab, where the referral
 * row must be gone. The developer's value is kept in the toggle view model's preferences while the
 * backend keeps the flag enabled, so the closing assertions show the local value winning.
 */
package kz.dorvovik.developer_page

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.switchmaterial.SwitchMaterial
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The developer pages, reached by their app links and from the developer menu; a flag switched there wins over the bank's. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeveloperPagesTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * A lower order is outermost, so the dispatcher rule is in place before the Compose rule
     * starts and is undone after it ends.
     */
    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    /**
     * The empty rule launches nothing itself; it finds Compose content in the activity that the
     * session starts.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /**
     * The links are string resources, so the test parses the same value the app holds.
     */
    private fun link(id: Int) = Uri.parse(session.app.getString(id))

    @Test
    fun aFlagSwitchedOnTheTogglePageOverridesTheBanksValue() {
        // The VIEW intent goes through unlock, so the developer page opens in the main activity
        // once the PIN is passed.
        val main = session.unlock(Intent(Intent.ACTION_VIEW, link(R.string.deepLink_DEV_PAGE)))
        val page = session.waitFor("the developer page") { main.screen as? DeveloperPageFragment }
        session.waitFor("its widgets") { page.view?.find("SOME DESCRIPTION") }
        assertNotNull(page.view!!.find("DEVELOPER VIEW PAGE"))

        // the developer menu, which nothing in the app links to, sends the toggle page's link
        main.navController.navigate(R.id.developerSelectPage)
        session.waitFor("the developer menu") { main.screen as? DeveloperSelectPage }
        compose.onNodeWithText(main.getString(R.string.toggle_info_army)).performClick()
        val toggles = session.waitFor("the toggle page") { main.screen as? DeveloperToggleFragment }
        // The developer switch is tapped first; the flag switches are looked for only after that.
        session.waitFor("the developer switch") { toggles.view?.find("DEV Toggle") }.tap()
        val referral = session.waitFor("the flags") { toggles.view?.find("Feature key = REFERRAL_PLATFORM") as? SwitchMaterial }
        // the bank's value, then the developer's
        assertEquals(true, referral.isChecked)
        referral.tap()
        // The default of true makes this fail if the key was never written, not only if it was
        // written true.
        assertFalse(toggles.viewModel.preferences.getBoolean("REFERRAL_PLATFORM", true))

        // back home, and to the settings tab, whose referral card follows the flag
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        main.onBackPressedDispatcher.onBackPressed()
        session.waitFor("the home tab") { main.screen as? DashboardFragment }
        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val settings = session.waitFor("the settings") { main.screen as? SettingsFragment }
        // Waiting on the view model's flow first keeps the row check below from running before the
        // flag was read.
        session.waitFor("the developer's flag read") { !settings.viewModel.referralFlow.value }
        // main.screen is read again on each poll, and the list must show Change PIN, so the
        // missing invite row is checked only on a settings list that has been drawn.
        val rows = session.waitFor("the settings' rows") { (main.screen as? SettingsFragment)?.view?.takeIf { it.find("Change PIN") != null } }
        assertNull(rows.find("Invite friends"))
        // The backend's flag was never changed, so the hidden row comes from the local override
        // alone.
        assertEquals(true, backend.state.features.enabled["REFERRAL_PLATFORM"])
    }
}
