/*
 * A user stored at the backend with role PART opens the identification levels from the profile's
 * status card. The pager must open on that user's level with a disabled button and the hint the
 * backend holds for PART; moving to the next level enables a button that opens the document scan.
 * The role at the backend must still be PART afterwards.
 */
package kz.dorvovik.identification

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.backend.SessionState
import kz.dorvovik.find
import kz.dorvovik.identification.presentation.document.fragments.InitScanDocumentFragment
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The identification levels from the profile's status card, and the way into identification. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileStatusTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aPartlyIdentifiedUserSeesTheLevelsAndStartsTheFullOne() {
        // The user record is replaced before unlocking, so the app reads role PART from its first
        // request.
        backend.state.session.users[session.phone] = SessionState.User(session.phone).apply { role = "PART" }
        val main = session.unlock()
        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val profile = session.waitFor("the profile tab") { (main.screen as? SettingsFragment)?.view }
        session.waitFor("the status card") { profile.find(main.getString(R.string.settings_partial_verify_title)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        profile.findViewById<View>(R.id.status_layout).performClick()
        // The status screen is recognised by its class's simple name.
        val status = session.waitFor("the statuses") { main.screen?.takeIf { it.javaClass.simpleName == "ProfileStatusFragment" }?.view }

        // the pager opens on the user's own level; its hint comes from the bank
        val pager = status.findViewById<ViewPager2>(R.id.vpStatus)
        val button = status.findViewById<Button>(R.id.button)
        // For PART the pager opens on page 1 and the button says it is the current status; page 2
        // is the full level.
        session.waitFor("the current level") { pager.currentItem == 1 && button.text == main.getString(R.string.business_current_status) }
        assertFalse(button.isEnabled)
        session.waitFor("the level's hint") { status.find(backend.state.settings.roleHints.getValue("PART")) }

        // a swipe to the full level, whose button leads into identification
        pager.currentItem = 2
        session.waitFor("the full level") { button.isEnabled && button.text == main.getString(R.string.business_set_status) }
        button.performClick()
        session.waitFor("the document scan") { main.screen as? InitScanDocumentFragment }
        // Only starting identification leaves the role unchanged.
        assertEquals("PART", backend.state.session.users.getValue(session.phone).role)
    }
}
