/*
 * Unlocks a session, opens the Visa Alias page from the card tab, links the phone, makes the card
 * the default and unlinks it through the confirmation dialog. After each step the test waits for
 * the page or the card's backend flags to change. One backend rule serves the whole class, and
 * Koin is stopped after each test.
 */
package kz.dorvovik.visaAliasImpl

import android.view.View
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.cardTab
import kz.dorvovik.card.findExact
import kz.dorvovik.card.tapLater
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.tap
import kz.dorvovik.visaAliasImpl.fragments.VisaAliasMainFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** Visa Alias for the card: link the phone, make the card the default, unlink it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VisaAliasTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Ends the global Koin context so that the next test's session can start its own.
     */
    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun linkMakeDefaultAndUnlinkThePhone() {
        val main = session.unlock()
        // .single() fails unless the phone has exactly one card; the assertions below read this
        // card's flags.
        val bankCard = backend.state.dashboard.cards.getValue(session.phone).single()
        session.cardTab(main).find("Visa Alias")!!.tapLater()
        val alias = session.waitFor("the Visa Alias page") { main.screen as? VisaAliasMainFragment }
        val view = alias.requireView()

        // not linked yet: the setup page offers the link
        session.waitFor("the setup page") { view.find("Link phone number") }!!.tapLater()
        session.waitFor("the linked page") { view.find("Default card for transfers") }
        assertTrue(bankCard.aliasLinked)

        view.findViewById<View>(R.id.switch_material).tapLater()
        session.waitFor("the default set") { bankCard.aliasDefault }

        view.findViewById<View>(R.id.modal_cancel_button).findViewById<View>(R.id.status).tapLater()
        // takeIf gives null for a dialog that is not showing, so a dialog that has already closed
        // is not taken.
        val dialog = session.waitFor("the unlink dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.window!!.decorView.findExact(main.getString(R.string.yes_delete))!!.tap()
        session.waitFor("the setup page again") { view.find("Link phone number") }
        assertFalse(bankCard.aliasLinked)
    }
}
