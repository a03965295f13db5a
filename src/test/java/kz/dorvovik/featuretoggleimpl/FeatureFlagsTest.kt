/*
 * Turns a backend flag off before unlocking, then checks it in two places. The first is the rows
 * held by the app's FeatureToggleDao, taken from Koin. The second is the settings tab, whose
 * referral row must be missing. runBlocking runs the DAO's suspend getToggle on the test thread.
 */
package kz.dorvovik.featuretoggleimpl

import android.view.View
import kotlinx.coroutines.runBlocking
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.database.local.dao.featureToggle.FeatureToggleDao
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The feature flags: the bank's, kept in the Room table, decide what a screen offers. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeatureFlagsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aFlagTheBankTurnsOffHidesTheReferralCard() {
        backend.state.features.enabled["REFERRAL_PLATFORM"] = false
        val main = session.unlock()
        val dao = GlobalContext.get().get<FeatureToggleDao>()
        // Polled because the flags are stored after unlock; a null row means they are not stored
        // yet.
        session.waitFor("the flags cached") { runBlocking { dao.getToggle("REFERRAL_PLATFORM") } }
        assertEquals(false, runBlocking { dao.getToggle("REFERRAL_PLATFORM") }!!.enabled)
        // A flag left on shows that the table holds the bank's other values too, not only the
        // changed one.
        assertEquals(true, runBlocking { dao.getToggle("CODE_WORD") }!!.enabled)

        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val settings = session.waitFor("the settings") { main.screen as? SettingsFragment }
        // Waiting on the view model's flow first, and then on a drawn settings list, keeps the
        // missing-row check from passing on an empty screen.
        session.waitFor("the flag read") { !settings.viewModel.referralFlow.value }
        val rows = session.waitFor("the settings' rows") { (main.screen as? SettingsFragment)?.view?.takeIf { it.find("Change PIN") != null } }
        assertNull(rows.find("Invite friends"))
    }
}
