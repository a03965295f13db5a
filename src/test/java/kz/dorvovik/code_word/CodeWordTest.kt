/*
 * Robolectric tests of setting the code word that the unlock asks for. A user marked as having
 * none unlocks, gets the offer and opens the form. One test chooses a question from a dialog and
 * is refused a two-letter answer on the screen. It then sends a three-letter answer and types the
 * SMS code, and checks that the backend stored the pair and that the next unlock lands on the
 * home. The other test sends an answer with no question and expects the question list instead of a
 * request. Both count the backend's requests to tell a screen-side check from one that reached the
 * bank.
 */
package kz.dorvovik.code_word

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.backend.SessionState
import kz.dorvovik.code_word.presentation.fragments.AddCodeWordOtpFragment
import kz.dorvovik.code_word.presentation.fragments.CodeWordFragment
import kz.dorvovik.code_word.presentation.fragments.CodeWordResultFragment
import kz.dorvovik.code_word.presentation.fragments.OnboardingCodeWordFragment
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The code word that the unlock asks for, set with a question, an answer and the SMS code. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class CodeWordTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /** A tap on a button that takes one tap a second. */
    private fun View.safeTap() {
        // Moves the main looper clock 1100 ms, past the one second in which the app's buttons
        // ignore a repeated tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        performClick()
    }

    /** A user without a code word unlocks, and the offer's button opens the code word screen. */
    private fun openCodeWordForm(): Pair<MainActivity, View> {
        // A fresh user record with hasCodeWord false, written on each call, undoes any code word
        // that an earlier test stored on the shared backend.
        backend.state.session.users[session.phone] = SessionState.User(session.phone).apply { hasCodeWord = false }
        val main = session.unlock()
        val offer = session.waitFor("the code word offer") { main.screen as? OnboardingCodeWordFragment }
        offer.requireView().findViewById<View>(R.id.button_link).safeTap()
        val form = session.waitFor("the code word screen") { (main.screen as? CodeWordFragment)?.view }
        return main to form
    }

    @Test
    fun aCodeWordSetWithItsSmsCodeIsNotAskedForAgain() {
        val (main, form) = openCodeWordForm()

        form.findViewById<View>(R.id.question_card_view).safeTap()
        // The question list opens as a dialog, and the latest dialog that Robolectric tracks is
        // taken as it.
        val dialog = ShadowDialog.getLatestDialog()
        val question = main.getString(R.string.code_word_pet_name)
        session.waitFor("the questions") { dialog.window!!.decorView.find(question) }.tap()
        // The chosen question is copied into the form's footer text.
        assertEquals(question, form.findViewById<TextView>(R.id.footer_text_2).text.toString())

        // an answer under three letters is refused on the screen
        val answer = form.findViewById<ViewGroup>(R.id.search_field_2).findViewById<TextView>(R.id.text_field)
        // Two letters, one fewer than the minimum of three that the error message is formatted
        // with.
        answer.text = "Re"
        form.findViewById<View>(R.id.confirm_button).safeTap()
        assertTrue(form.find(main.getString(R.string.code_word_error_minimum_length, 3)) != null)
        // No request reached the backend, so the length check ran on the screen alone.
        assertTrue(backend.state.codeWords.requests.isEmpty())

        answer.text = "Rex"
        form.findViewById<View>(R.id.confirm_button).safeTap()
        val otp = session.waitFor("the SMS code screen") { (main.screen as? AddCodeWordOtpFragment)?.view }
        // The code that the backend sent to this phone, typed into the code field.
        otp.findViewById<TextView>(R.id.edit_text).append(backend.state.auth.sentCodes.getValue(session.phone))
        val result = session.waitFor("the result") { (main.screen as? CodeWordResultFragment)?.view }
        session.waitFor("its title") { result.find(main.getString(R.string.content_code_word_success_title)) }
        // The backend stores the answer paired with the question's text.
        assertEquals("Rex" to question, backend.state.codeWords.words[session.phone])

        // the next unlock opens the home
        val next = session.unlock()
        // With the word stored, the unlock skips the offer and opens the home.
        assertTrue(next.screen is DashboardFragment)
    }

    @Test
    fun noQuestionChosenOpensTheQuestionsInsteadOfSavingThePrompt() {
        val (main, form) = openCodeWordForm()
        // Requests are counted before the tap, so the check below holds whatever ran earlier.
        val asked = backend.state.codeWords.requests.size
        form.findViewById<ViewGroup>(R.id.search_field_2).findViewById<TextView>(R.id.text_field).text = "Rex"
        form.findViewById<View>(R.id.confirm_button).safeTap()
        // With no question chosen, the confirm opens the question dialog.
        val dialog = session.waitFor("the questions") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        session.waitFor("their list") { dialog.window!!.decorView.find(main.getString(R.string.code_word_pet_name)) }
        // The same count: nothing was sent.
        assertEquals(asked, backend.state.codeWords.requests.size)
        assertTrue(main.screen is CodeWordFragment)
    }
}
