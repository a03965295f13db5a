/*
 * Robolectric tests of setting a card PIN. The keypad entry is typed twice, the SMS code that the
 * backend sent is typed on the code screen, and then the result page is read. newPin drives that
 * path and takes a function that turns the sent code into what is typed, so a test can give a
 * wrong one. The backend keeps a per-phone count of wrong codes that lasts across the tests of the
 * class, so each failing test sets it first. A failed code must leave the card's PIN as it was.
 */
package kz.dorvovik.card

import android.view.View
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.presentation.fragment.pin.PinFinishFragment
import kz.dorvovik.card.presentation.fragment.pin.PinSetFragment
import kz.dorvovik.card.presentation.fragment.pin.PinSetOtpFragment
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** A new card PIN: typed twice, confirmed with the SMS code; a wrong code; the attempt limit. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CardPinTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /**
     * Read again on every access; single() fails unless the phone has exactly one card.
     */
    private val bankCard get() = backend.state.dashboard.cards.getValue(session.phone).single()

    /** Opens the card's PIN, types [pin] twice and gives [code] made of the code sent; returns the result page. */
    private fun newPin(main: MainActivity, pin: String, code: (String) -> String = { it }): View {
        // The list index is the digit, so keys[2] is the id of key 2.
        val keys = listOf(0, R.id.key_button_1, R.id.key_button_2, R.id.key_button_3, R.id.key_button_4, R.id.key_button_5,
            R.id.key_button_6, R.id.key_button_7, R.id.key_button_8, R.id.key_button_9)
        // typeCode counts the codes sent before the block runs, and it types only once a new code
        // has gone out and the code screen is resumed.
        session.typeCode(backend, { (main.screen as? PinSetOtpFragment)?.takeIf { it.isResumed }?.view }, code) {
            session.cardTab(main).find("Card PIN")!!.tapLater()
            val set = session.waitFor("the PIN page") { (main.screen as? PinSetFragment)?.takeIf { it.isResumed } }
            session.waitFor("the first entry") { set.view?.find(main.getString(R.string.come_up_new_code_title)) }
            // digit - '0' turns a character into its number; '4', for example, gives index 4.
            for (digit in pin) set.requireView().findViewById<View>(keys[digit - '0']).performClick()
            session.waitFor("the repeat") { set.view?.find(main.getString(R.string.repeat_new_code_title)) }
            for (digit in pin) set.requireView().findViewById<View>(keys[digit - '0']).performClick()
        }
        return session.waitFor("the result") { (main.screen as? PinFinishFragment)?.view }
    }

    @Test
    fun aNewPinConfirmedWithTheCodeIsSet() {
        val result = newPin(session.unlock(), "2468")
        session.waitFor("the success") { result.find("PIN set") }
        assertEquals("2468", bankCard.pin)
    }

    @Test
    fun aWrongCodeFails() {
        // Clears the wrong codes that other tests left, so this test gets the generic failure and
        // not the limit.
        backend.state.cards.failures.remove(session.phone)
        val pin = bankCard.pin
        val main = session.unlock()
        // The typed code always differs from the one sent: "0000" becomes "1111", and any other
        // code becomes "0000".
        val result = newPin(main, "2468") { sent -> if (sent == "0000") "1111" else "0000" }
        session.waitFor("the failure") { result.find(main.getString(R.string.all_dont_mind_error_message)) }
        assertEquals(pin, bankCard.pin)
    }

    @Test
    fun theAttemptLimitShowsItsOwnResult() {
        // two wrong codes given earlier: the next one is the last
        backend.state.cards.failures[session.phone] = backend.state.cards.codeAttempts - 1
        // With codeAttempts - 1 failures already counted, this wrong code is the one that reaches
        // codeAttempts.
        val pin = bankCard.pin
        val main = session.unlock()
        val result = newPin(main, "2468") { sent -> if (sent == "0000") "1111" else "0000" }
        // The limit's own message, not the generic failure text.
        session.waitFor("the limit") { result.find(main.getString(R.string.all_attempt_limit_error_message)) }
        assertEquals(pin, bankCard.pin)
    }
}
