/*
 * Tests the app PIN of a logged-in session against a backend rule. The first test types wrong PINs
 * at launch and checks the log-off at the backend, the cleared tokens and the return to the log-in
 * screen. The second test changes the PIN from the profile tab, entering the current PIN and then
 * the new one twice, and checks the stored value. It then relaunches the app to show that the old
 * PIN is refused and the new one opens the main screen. Koin is stopped after each test.
 */
package kz.dorvovik.pin

import android.os.Looper
import android.view.View
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.SplashActivity
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.utils.PinEntryEditText
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The app PIN of a logged-in user: wrong PINs at unlock and its change from the profile. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class PinUnlockTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun threeWrongPinsLogOffAndLeadBackToTheLogIn() {
        // Launches without unlocking, so the PIN screen is shown.
        val activity = session.launch()
        val user = GlobalContext.get().get<UserRepository>()
        // Kept from before the log-off, to check later that the backend dropped it.
        val refresh = user.getRefreshToken()
        session.typePin(activity, "0000")
        // One wrong PIN only marks the field as in error; the third wrong PIN triggers the
        // log-off.
        assertTrue(activity.findViewById<PinEntryEditText>(R.id.pinView).isError)
        session.typePin(activity, "9999")
        session.typePin(activity, "0000")
        // Drains the started activities until it finds the splash intent. firstOrNull gives null
        // while none has started, so the wait retries.
        val splash = session.waitFor("the splash") {
            generateSequence { shadowOf(session.app).nextStartedActivity }.firstOrNull { it.component?.className == SplashActivity::class.java.name }
        }
        // The backend recorded exactly one log-off, for this phone.
        assertEquals(listOf(session.phone), backend.state.settings.loggedOff)
        assertFalse(refresh in backend.state.auth.refreshTokens)
        // The local access token is cleared to an empty string.
        assertEquals("", user.getAccessToken())
        // Starting the splash intent lands on the log-in fragment.
        assertTrue(session.start(splash).supportFragmentManager.fragments.last() is AuthFragment)
    }

    @Test
    fun aNewPinSetFromTheProfileUnlocksTheNextStartAndTheOldOneNoLonger() {
        val main = session.unlock()
        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val profile = session.waitFor("the profile tab") { main.screen as? SettingsFragment }
        // the row takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        profile.requireView().findViewById<View>(R.id.pin_change_text).performClick()
        session.waitFor("the PIN screen") { main.screen as? PinFragment }
        // typePin with no PIN types the session's current one; after the change, the same call is
        // refused on the next start.
        session.typePin(main)
        // The new PIN is typed twice, to set it and then to confirm it.
        session.typePin(main, "8642")
        session.typePin(main, "8642")
        session.waitFor("back on the profile") { main.screen as? SettingsFragment }
        // The repository now returns the new PIN.
        assertEquals("8642", GlobalContext.get().get<PinRepository>().getCardUid())

        // A fresh activity started from the launcher intent, as a new app start.
        val next = session.start(session.launcher())
        session.typePin(next)
        assertTrue(next.findViewById<PinEntryEditText>(R.id.pinView).isError)
        session.typePin(next, "8642")
        // Only the new PIN leads on to the main screen.
        session.openMain()
    }
}
