/*
 * Checks that a string the backend changes reaches the screen. The test edits the English
 * settings_change_pin value before unlocking and polls the app's Room database for the stored row.
 * It then opens the settings tab, waits for the new wording and checks that the built-in wording
 * is absent. The database comes from the running Koin graph, so the query sees the rows the app
 * itself wrote.
 */
package kz.dorvovik.feature_locale

import android.view.View
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.database.local.database.AppDatabaseImpl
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

/** The bank's strings: downloaded after the PIN, kept in Room, and worded into the screens. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class ServerStringsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aStringTheBankChangedShowsChanged() {
        // The value is changed before unlock so that the download after the PIN picks it up.
        backend.state.locale.strings.getValue("en")["settings_change_pin"] = "Change your PIN code"
        val main = session.unlock()
        val db = GlobalContext.get().get<AppDatabaseImpl>().openHelper.readableDatabase
        // Returns null until the row exists, which keeps waitFor polling; key is backquoted
        // because it is an SQL keyword.
        val stored = session.waitFor("the strings stored") {
            db.query("SELECT value FROM locale_entity WHERE `key` = ? AND lang = ?", arrayOf("settings_change_pin", "en"))
                .use { if (it.moveToFirst()) it.getString(0) else null }
        }
        assertEquals("Change your PIN code", stored)

        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val settings = session.waitFor("the settings") { main.screen as? SettingsFragment }
        session.waitFor("the bank's wording") { settings.view?.find("Change your PIN code") }
        // The built-in text must be gone, not merely joined by the new text.
        assertNull(settings.view!!.find("Change PIN"))
    }
}
