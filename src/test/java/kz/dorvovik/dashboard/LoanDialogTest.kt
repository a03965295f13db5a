/*
 * Drives the trust-payment dialog through a full unlocked app session against the test backend.
 * Each test first adds or removes the session's phone in the backend's linked-balance set. It then
 * opens the dialog by turning an Action into a navigation URI, waits for the dialog and its offer
 * text, and taps that text. Last, it checks where the tap leads: either to the balance-linking
 * screen with its origin argument, or to an ACTION_DIAL intent followed by a logged operation
 * event.
 */
package kz.dorvovik.dashboard

import android.content.Intent
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.attachbalance.presentation.fragments.AttachBalanceFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.dashboard.presentation.widget.LoanDialog
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The trust payment: with a linked mobile balance it dials the operator's code; without one it leads to linking one. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoanDialogTest {

    /**
     * JUnit needs a ClassRule field to be static with the annotation on its getter, so one backend
     * serves every test in the class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Stopping the global Koin context after each test lets the next test's session start it
     * again.
     */
    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun withoutAMobileBalanceItLeadsToLinkingOne() {
        // The phone is removed here and added in the other test, so each test sets the linked
        // state it needs whatever the shared backend held before.
        backend.state.attachBalance.linked -= session.phone
        val main = session.unlock()
        // the home's balance came without a mobile one
        session.waitFor("the balance") { main.screen?.view?.find("150 000.00 ₸") }
        // parseNavigationUri turns the action's page name into a URI that the nav graph matches;
        // this action has no params.
        main.navController.navigate(ActionParser.parseNavigationUri(Action("BEELINE_TRUST_PAYMENT", null)))
        val dialog = session.waitFor("the trust payment") { main.screen as? LoanDialog }
        // The offer text differs by branch: the payouts wording is awaited when no balance is
        // linked, the credit wording when one is.
        session.waitFor("its offer") { dialog.view?.find(main.getString(R.string.widget_loan_dialog_desc_get_payouts_millis)) }!!.tap()
        val attach = session.waitFor("linking the mobile balance") { main.screen as? AttachBalanceFragment }
        // The linking fragment gets arg_page_from set to the dashboard value, which is how it
        // knows where it was opened from.
        assertEquals("page_from_dashboard", attach.arguments?.getString("arg_page_from"))
    }

    @Test
    fun withAMobileBalanceItDialsTheOperatorsCode() {
        backend.state.attachBalance.linked += session.phone
        val main = session.unlock()
        main.navController.navigate(ActionParser.parseNavigationUri(Action("BEELINE_TRUST_PAYMENT", null)))
        val dialog = session.waitFor("the trust payment") { main.screen as? LoanDialog }
        session.waitFor("its offer") { dialog.view?.find(main.getString(R.string.widget_loan_dialog_desc_get_credit_millis)) }!!.tap()
        // Drains every started activity and keeps the last, so earlier launches in the session are
        // not taken for the dial intent; last() throws if nothing was started.
        val dial = generateSequence { shadowOf(session.app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:*141#", dial.data.toString())
        // The event reaches the backend after the tap, so it is polled; events are kept per phone
        // as pairs whose first element is the event name.
        session.waitFor("the event logged") { backend.state.operationLog.events[session.phone]?.any { it.first == "TrustPayment" } }
    }
}
