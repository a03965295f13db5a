/*
 * Opens the profile's personal data through the settings tab and compares it with the document and
 * AML records held by the backend, taking the expected text from backend.state instead of writing
 * it out. Compose content is checked through semantics nodes, and each test waits for loaded data
 * before asserting. The second test removes the user's email record and puts it back in a finally
 * block, because the class-rule backend is shared by both tests.
 */
package kz.dorvovik.identification

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.identification.presentation.document.fragments.InitScanDocumentFragment
import kz.dorvovik.identification.presentation.profile.fragments.PersonalDataFragment
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The profile's personal data -- the document on file, the AML data -- and the way to scan a document. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class PersonalDataTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /**
     * True when at least one node has the text, so it can serve as a waitFor condition;
     * onNodeWithText instead fails unless exactly one node matches.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Unlocks and opens the profile's personal data. */
    private fun personalData(): MainActivity {
        val main = session.unlock()
        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        val profile = session.waitFor("the profile tab") { (main.screen as? SettingsFragment)?.view }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        profile.findViewById<View>(R.id.account_text).performClick()
        session.waitFor("the personal data") { main.screen as? PersonalDataFragment }
        return main
    }

    @Test
    fun personalDataShowsTheDocumentAndTheAmlDataAndLeadsToTheScan() {
        val main = personalData()

        val document = backend.state.identification.documents.getValue(session.phone)
        // The full name is the document's first, middle and last names joined by single spaces.
        session.waitFor("the document's data") { shows("${document.firstname} ${document.middlename} ${document.lastname}") }
        compose.onNodeWithText(document.docNumber).assertExists()
        compose.onNodeWithText(main.getString(R.string.document_national_id)).assertExists()

        // the scan of a new document starts from here, and back returns
        compose.onNodeWithText(main.getString(R.string.primary_personal_data_button).uppercase()).performScrollTo().performClick()
        session.waitFor("the document scan") { main.screen as? InitScanDocumentFragment }
        // Popping the back stack must return to the personal data screen.
        main.navController.popBackStack()
        session.waitFor("the personal data again") { main.screen as? PersonalDataFragment }

        compose.onNodeWithText(main.getString(R.string.string_additional_data).uppercase()).performClick()
        val aml = backend.state.aml
        session.waitFor("the address") { shows(aml.addresses.getValue(session.phone).address) }
        compose.onNodeWithText(aml.emails.getValue(session.phone).email).assertExists()
        compose.onNodeWithText(aml.workplaces.getValue(session.phone).workplace).assertExists()
        // Viewing the personal data leaves the user's role at FULL.
        assertEquals("FULL", backend.state.session.users.getValue(session.phone).role)
    }

    @Test
    fun anAdditionalDataPartThatFailsToLoadShowsItsError() {
        // remove returns the stored email; !! fails the test at once if there was none, and the
        // finally block restores it for the other test.
        val email = backend.state.aml.emails.remove(session.phone)!!
        try {
            val main = personalData()
            compose.onNodeWithText(main.getString(R.string.string_additional_data).uppercase()).performClick()
            // The address still loads although the email fails, so each part of the additional
            // data loads and fails on its own.
            session.waitFor("the address") { shows(backend.state.aml.addresses.getValue(session.phone).address) }
            session.waitFor("the error") { shows(main.getString(R.string.common_error)) }
        } finally {
            backend.state.aml.emails[session.phone] = email
        }
    }
}
