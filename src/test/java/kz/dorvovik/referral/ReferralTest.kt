/*
 * Tests the referral screen of the unlocked app against a backend rule, opened through the app's
 * own referral deep link. The first test shares the user's code through a chooser intent and then
 * links a friend's code. A wrong code is refused with no link recorded, the right one is stored at
 * the backend, and the toolbar opens the terms page. The second test taps an FAQ question and
 * looks through the answer dialog's window for its WebView to check the URL and the header it was
 * loaded with. Compose rules run with an explicit order.
 */
package kz.dorvovik.referral

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.feature_qna.presentation.AnswerBottomDialog
import kz.dorvovik.find
import kz.dorvovik.referral.presentation.fragments.ReferralFragment
import kz.dorvovik.referral.presentation.fragments.ReferralWebViewFragment
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The referral programme: my code and its share, a friend's code linked, the FAQ and the terms; a FAQ answer. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
// a tall screen: each page of the programme is a list that lays out only what fits
@Config(qualifiers = "w411dp-h2000dp")
class ReferralTest {

    /**
     * One backend per class, shared by both tests.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Order 0 makes this rule the outer one, so it is in place before the Compose rule starts and
     * still active after it ends.
     */
    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    /**
     * An empty Compose rule launches no activity of its own; it finds the compositions of the
     * activities the session starts.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun myCodeIsSharedAndAFriendsCodeIsLinkedOnceRight() {
        val main = session.unlock()
        // as the settings' and the home tab's referral entries open it
        main.navController.navigate(Uri.parse(main.getString(R.string.deepLink_REFERRAL)))
        val referral = session.waitFor("the referral screen") { main.screen as? ReferralFragment }
        val page = referral.requireView()
        session.waitFor("my code") { page.find("AIDAR7") }
        session.waitFor("its FAQ") { page.find("Who can I invite?") }

        page.find("Share my code")!!.tap()
        // Sharing starts a chooser whose wrapped intent carries the text with the code.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("my invite code is AIDAR7"))

        page.find("I have a friend's code")!!.tap()
        // Waits until the friend's-code side with its stages has been drawn before the input is
        // used.
        session.waitFor("the referral side and its stages") { page.find("Issue a virtual card") }
        val input = page.findViewById<EditText>(R.id.code_input)
        input.setText("WRONG1")
        page.findViewById<View>(R.id.button_4).performClick()
        session.waitFor("the refusal") { page.find("There is no invite code WRONG1") }
        // A refused code leaves the backend's links empty.
        assertTrue(backend.state.referral.links.isEmpty())

        // The input is looked up again rather than reused.
        page.findViewById<EditText>(R.id.code_input).setText("FRIEND5")
        page.findViewById<View>(R.id.button_4).performClick()
        session.waitFor("the code linked") { page.find("Code FRIEND5 is linked") }
        // The backend links the code to this user's phone.
        assertEquals("FRIEND5", backend.state.referral.links[session.phone])

        // the programme's terms, from the toolbar
        compose.onNodeWithText("Conditions").performClick()
        val terms = session.waitFor("the terms") { main.screen as? ReferralWebViewFragment }
        // The terms page's address is passed as the "arg_launch_url" argument.
        assertEquals("https://cards-api.example/document/referral-conditions/-", terms.requireArguments().getString("arg_launch_url"))
    }

    @Test
    fun aQuestionOpensItsAnswer() {
        val main = session.unlock()
        main.navController.navigate(Uri.parse(main.getString(R.string.deepLink_REFERRAL)))
        val referral = session.waitFor("the referral screen") { main.screen as? ReferralFragment }
        session.waitFor("its FAQ") { referral.view?.find("Who can I invite?") }!!.tap()
        // The answer is a bottom dialog shown in the referral fragment's child fragment manager.
        val answer = session.waitFor("the answer") { referral.childFragmentManager.shown().firstOrNull { it is AnswerBottomDialog } as? AnswerBottomDialog }
        // The WebView lives in the dialog's own window, so the search starts from that window's
        // decor view.
        val web = shadowOf(webIn(answer.requireDialog().window!!.decorView)!!)
        // the answer page that the bank's FAQ names, asked for as the app's pages are
        val question = backend.state.bonus.questions.first { it.title == "Who can I invite?" }
        // The expected URL is built from the id that the backend gives the tapped question.
        assertEquals("https://cards-api.example/question/${question.id}/answer", web.lastLoadedUrl)
        // The page is loaded with the same app-key header value as the app's requests.
        assertEquals("simply", web.lastAdditionalHttpHeaders["app-key"])
    }

    /**
     * A depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun webIn(view: View): WebView? = view as? WebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webIn(group.getChildAt(it)) } }
}
