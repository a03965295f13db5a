/*
 * Opens a card's limits from the card tab, checks how they are listed, and changes limits through
 * the SMS code step. Each change goes through confirm, which waits both for the backend's card
 * state to satisfy a given condition and for the "Limit set" message to show and then clear. limit
 * reads a single limit of the user's single card at the backend by its id.
 */
package kz.dorvovik.limits

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.cardTab
import kz.dorvovik.card.tapLater
import kz.dorvovik.card.typeCode
import kz.dorvovik.find
import kz.dorvovik.limits.presentation.fragments.LimitsFragment
import kz.dorvovik.limits.presentation.fragments.SetLimitFragment
import kz.dorvovik.limits.presentation.fragments.SetLimitOtpFragment
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.presentation.widget.SumEditText
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The card's limits and setting one with the SMS code. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LimitsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /**
     * Opens the card tab, taps "Limits" and waits until "Cash withdrawal" is listed, so the
     * returned view holds the loaded list.
     */
    private fun limits(main: MainActivity): View {
        val cardView = session.cardTab(main)
        val item = cardView.find("Limits")!!
        item.tapLater()
        val limits = session.waitFor("the limits") { main.screen as? LimitsFragment }
        session.waitFor("the limits listed") { limits.view?.find("Cash withdrawal") }
        return limits.requireView()
    }

    @Test
    fun theCardsLimitsShowWithTheirState() {
        val view = limits(session.unlock())
        assertNotNull(view.find("Card purchases"))
        // A limit shows its remaining amount against its maximum, both as "500 000 ₸".
        assertNotNull(view.find("500 000 ₸ of 500 000 ₸ left"))
        // the closed one says so
        assertNotNull(view.find(view.context.getString(R.string.status_closed)))
    }

    @Test
    fun aNewAmountConfirmedWithTheCodeIsSetAndASecondLimitChangesToo() {
        val main = session.unlock()
        limits(main).find("Online purchases")!!.tapLater()
        val set = session.waitFor("the limit's page") { main.screen as? SetLimitFragment }
        // The first SumEditText found depth-first in the page receives the new amount.
        set.requireView().first(SumEditText::class.java)!!.getTextField().setText("150000")
        // compareTo ignores BigDecimal scale, so 150000.00 counts as 150000 where equals would
        // not.
        confirm(main, { limit(2).max!!.compareTo(BigDecimal("150000")) == 0 }) { set.requireView().findViewById<View>(R.id.save_button).performClick() }
        // back on the list after Back, with the new amount
        main.onBackPressedDispatcher.onBackPressed()
        // After Back the list shows the new maximum, 150 000 ₸ of 150 000 ₸ left.
        session.waitFor("back on the limits") { (main.screen as? LimitsFragment)?.view?.find("150 000 ₸ of 150 000 ₸ left") }

        // the closed one, opened in the same session, opens at its own highest amount
        main.screen!!.requireView().find("Cash withdrawal")!!.tapLater()
        val closed = session.waitFor("the closed limit's page") { (main.screen as? SetLimitFragment)?.view?.findViewById<View>(R.id.open_button)?.takeIf { it.isShown } }
        // While the limit is closed max is null, the comparison gives null and the condition stays
        // false until the backend holds 500000.
        confirm(main, { limit(3).max?.compareTo(BigDecimal("500000")) == 0 }) { closed.performClick() }
        // and, on the page it rebinds, closes again (an amount of 0)
        val close = session.waitFor("the close button") { main.screen?.view?.findViewById<View>(R.id.close_button)?.takeIf { it.isShown } }
        // Closing stores no maximum, so max becomes null at the backend.
        confirm(main, { limit(3).max == null }) { close.tapLater() }
    }

    /** Sends the change and types the SMS code; then the bank holds it ([atTheBank]) and the limit's page says it is set, for its 5 seconds. */
    private fun confirm(main: MainActivity, atTheBank: () -> Boolean, send: () -> Unit) {
        session.typeCode(backend, { (main.screen as? SetLimitOtpFragment)?.takeIf { it.isResumed }?.view }, send = send)
        session.waitFor("the limit set") { (main.screen as? SetLimitFragment)?.takeIf { atTheBank() }?.let { main.window.decorView.find("Limit set") } }
        session.waitFor("the message gone") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); main.window.decorView.find("Limit set") == null }
    }

    /**
     * Throws unless the user has exactly one card and it has exactly one limit with this id.
     */
    private fun limit(id: Int) = backend.state.dashboard.cards.getValue(session.phone).single().limits.single { it.id == id }

    /**
     * Depth-first search for the first view of the given type, this view included, or null if none
     * is found.
     */
    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }
}
