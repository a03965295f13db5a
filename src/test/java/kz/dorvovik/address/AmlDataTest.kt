/*
 * Unlocks the app for a user whose e-mail is missing, then checks that the AML data screen asks
 * for it, refuses a malformed address, saves a valid one to the backend and goes back to the home
 * screen. BackendUp gives the whole class one backend, and AppSession performs the unlock and
 * polls with waitFor until each step is reached. The empty compose rule attaches to whatever
 * composition the activity shows rather than creating one of its own. The rule order puts the
 * dispatcher rule outside it.
 */
package kz.dorvovik.address

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.address.presentation.fragments.AddressFragment
import kz.dorvovik.backend.SessionState
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The AML data that the unlock asks for when some is missing, here the e-mail. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class AmlDataTest {

    companion object {
        /**
         * One backend serves every test of the class, started before the first test and closed
         * after the last.
         */
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * A lower order makes this rule wrap the compose rule, so it is set up before it and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The next test's application start builds the Koin graph again, which needs the current one
     * stopped.
     */
    @After
    fun koinDown() = stopKoin()

    /**
     * Built from the class rule's backend; the phone it carries keys the backend records below.
     */
    private val session = AppSession(backend)

    @Test
    fun aMissingEMailIsAskedForAfterTheUnlockAndAMalformedOneRefused() {
        // The state before the unlock: the user record says there is no e-mail and no AML e-mail
        // is stored for the phone, and the last checks expect both to have changed.
        backend.state.session.users[session.phone] = SessionState.User(session.phone).apply { hasEmail = false }
        backend.state.aml.emails.remove(session.phone)
        val main = session.unlock()
        session.waitFor("the AML data screen") { main.screen as? AddressFragment }
        // Labels are matched upper-cased. An enabled button with this label shows that the data on
        // file has loaded.
        val next = main.getString(R.string.fr_next).uppercase()
        session.waitFor("the data on file") { compose.onAllNodes(hasText(next) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(next).performClick()

        // The e-mail field is the only node with a set-text action. The interaction is looked up
        // lazily, so it can be declared before the wait that finds the field.
        val field = compose.onNode(hasSetTextAction())
        session.waitFor("the e-mail field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val save = main.getString(R.string.address_text_289).uppercase()
        field.performTextInput("aigerim@mail")
        // Without a top-level label the screen shows this error text and keeps the save button
        // disabled.
        compose.onNodeWithText(main.getString(R.string.error_incorrect_passport)).assertExists()
        compose.onNodeWithText(save).assertIsNotEnabled()

        // the screen's rule takes a last label of two to four letters
        field.performTextInput(".kz")
        // performTextInput adds the suffix after the text already in the field, giving the full
        // address that is asserted below.
        compose.onNodeWithText(save).assertIsEnabled().performClick()
        // Waits until the backend holds an e-mail record for the phone.
        session.waitFor("the e-mail saved") { backend.state.aml.emails[session.phone] }
        assertEquals("aigerim@mail.kz", backend.state.aml.emails.getValue(session.phone).email)
        // The save also switched the user's flag on in the backend.
        assertEquals(true, backend.state.session.users.getValue(session.phone).hasEmail)
        // the compose rule lets the screen recompose with the answer, which closes it
        session.waitFor("back on the home") { compose.waitForIdle(); main.screen is DashboardFragment }
    }
}
