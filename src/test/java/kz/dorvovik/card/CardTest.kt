/*
 * Robolectric tests of the card tab, on a backend shared by the class. One test reads the card's
 * shown data and the number and CVV revealed on demand; the other blocks and then unblocks the
 * card. Both state changes go through typeCode, which waits for a fresh SMS code before typing it.
 * Each change is checked in the screen's menu and in the backend's card state.
 */
package kz.dorvovik.card

import android.view.View
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.presentation.fragment.BlockCardOtpFragment
import kz.dorvovik.card.presentation.fragment.CardFragment
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The card tab: the card with its menu and full data, block and unblock. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CardTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun theCardShowsItsDataAndRevealsThePanAndCvv() {
        val view = session.cardTab(session.unlock())
        for (text in listOf("4400 **** **** 3344", "09/29", "Card PIN", "Limits", "Visa Alias")) assertNotNull(text, view.find(text))
        // each item of the menu says what it does
        for (text in listOf("Set the PIN of your card", "Set how much the card may spend", "Stop all payments with the card")) assertNotNull(text, view.find(text))
        // The CVV stays hidden until the details are shown.
        assertNull(view.find("123"))
        view.find("Show card details")!!.tapLater()
        // The revealed number is the same card's, unmasked and without spaces.
        session.waitFor("the full number") { view.find("4400430011223344") }
        assertNotNull(view.find("123"))
    }

    @Test
    fun blockThenUnblockWithTheSmsCode() {
        val main = session.unlock()
        // Block and unblock both end on this code screen, so one lookup serves both calls.
        val otp = { (main.screen as? BlockCardOtpFragment)?.takeIf { it.isResumed }?.view }
        session.typeCode(backend, otp) {
            session.cardTab(main).find("Block card")!!.tapLater()
            // the dialog asks first
            val dialog = session.waitFor("the block dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            // findExact needs the whole text to be equal, so a longer text with the same word is
            // not tapped.
            dialog.window!!.decorView.findExact(main.getString(R.string.block))!!.tap()
        }
        // The menu offering Unblock card shows that the screen has reloaded after the block.
        val view = session.waitFor("the card screen again") { (main.screen as? CardFragment)?.view?.takeIf { it.find("Unblock card") != null } }
        assertEquals("BLOCKED", backend.state.dashboard.cards.getValue(session.phone).single().state)

        // typeCode takes a new count here, so it waits for the unblock's own code rather than
        // reusing the block's.
        session.typeCode(backend, otp) { view.find("Unblock card")!!.tapLater() }
        session.waitFor("the card unblocked") { (main.screen as? CardFragment)?.view?.find("Block card") }
        assertEquals("ACTIVE", backend.state.dashboard.cards.getValue(session.phone).single().state)
    }
}
