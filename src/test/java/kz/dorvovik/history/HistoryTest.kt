/*
 * Drives the operations history end to end against a backend held as a class rule and shared by
 * both tests. Each test unlocks a fresh AppSession, opens the history by deep link and waits with
 * session.waitFor for each screen or view before touching it. The checks cover both what the
 * screens show and what the backend recorded in its state, such as the periods asked for and a
 * promo's status. Koin is stopped after each test so its global context does not carry into the
 * next one.
 */
package kz.dorvovik.history

import android.view.View
import androidx.core.net.toUri
import java.io.File
import java.time.LocalDate
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.base_history.fragments.DateFilterBottomDialog
import kz.dorvovik.find
import kz.dorvovik.history.presentation.fragment.DetailsBottomDialog
import kz.dorvovik.history.presentation.fragment.FilterFragment
import kz.dorvovik.history.presentation.fragment.HistoryMainFragment
import kz.dorvovik.receipt.presentation.PdfViewerFragment
import kz.dorvovik.row
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The operations history and an operation's details with its promo draw and receipt. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
// a tall screen: the list lays out only the rows that fit
@Config(qualifiers = "w411dp-h2000dp")
class HistoryTest {

    /**
     * As a ClassRule the backend starts once for the class, so state changed by one test stays for
     * the other.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    /**
     * JUnit makes a new instance for each test, so each test gets its own session against the
     * shared backend.
     */
    private val session = AppSession(backend)

    /** The history as the home tab's "see all" opens it. */
    private fun openHistory(): Pair<kz.dorvovik.feature_mainpage.MainActivity, HistoryMainFragment> {
        val main = session.unlock()
        main.navController.navigate("https://bank.example/?page=HISTORY?historyItem=".toUri())
        return main to session.waitFor("the history") { main.screen as? HistoryMainFragment }
    }

    @Test
    fun thePeriodAndTypeChosenNarrowTheHistory() {
        val (main, history) = openHistory()
        // the last month, newest first
        val purchase = session.waitFor("this month's operations") { history.view?.find("Magnum Cash&Carry") }
        // each row with its type's words
        assertNotNull(purchase.row().find("Purchase"))
        // The top-up is older than the default period, so it is absent before the filter changes.
        assertNull(history.view!!.find("Kaspi top-up"))

        // The filter steps run in order: the icon opens the period dialog in the filter's child
        // fragments, the second option picks the longer period, "Top-ups" picks the type, and
        // apply returns to the history.
        history.view!!.find("Filters")!!.tap()
        val filter = session.waitFor("the filters") { main.screen as? FilterFragment }
        filter.binding.icon.performClick()
        val period = session.waitFor("the periods") { filter.childFragmentManager.shown().firstOrNull { it is DateFilterBottomDialog } as? DateFilterBottomDialog }
        period.requireDialog().findViewById<View>(R.id.second_option).performClick()
        session.waitFor("the types") { filter.view?.find("Top-ups") }!!.tap()
        filter.binding.applyButton.performClick()

        // The history reloads with the new filter: the top-up appears and both purchases are gone.
        // The backend's last requested period starts with a date-time whose first ten characters,
        // the yyyy-MM-dd part, must be three months before today.
        val narrowed = session.waitFor("the history again") { main.screen as? HistoryMainFragment }
        session.waitFor("the older top-up") { narrowed.view?.find("Kaspi top-up") }
        assertNull(narrowed.view!!.find("Magnum Cash&Carry"))
        assertNull(narrowed.view!!.find("Technodom"))
        // the bank was asked for three months back
        assertEquals(LocalDate.now().minusMonths(3).toString(), backend.state.history.periodsAsked.last().first.take(10))
    }

    @Test
    fun anOperationShowsItsDetailsDrawsItsPromoAndSavesItsReceipt() {
        val (main, history) = openHistory()
        // Tapping the row opens the details as a bottom dialog in the history's child fragments.
        session.waitFor("the purchase") { history.view?.find("Magnum Cash&Carry") }!!.tap()
        val details = session.waitFor("its details") { history.childFragmentManager.shown().firstOrNull { it is DetailsBottomDialog } as? DetailsBottomDialog }
        // The dialog's decor view is searched, so find sees the whole sheet and not only the
        // fragment's view.
        val sheet = details.requireDialog().window!!.decorView
        session.waitFor("its amount") { sheet.find("4 500.00 ₸") }
        assertTrue(sheet.find("5411 Grocery stores") != null && sheet.find("Done") != null)

        // the New-Year draw: 1001 shares its last digit with draw number 4321
        sheet.findViewById<View>(R.id.check_button).performClick()
        session.waitFor("the draw's result") { sheet.find("You won!") }
        // The draw result is also stored at the backend: operation 1001's promo status becomes
        // PROCESSED.
        assertEquals("PROCESSED", backend.state.history.operations.first { it.id == 1001L }.promo!!.status)

        sheet.find("Receipt")!!.tap()
        val viewer = session.waitFor("the receipt") { main.screen as? PdfViewerFragment }
        // The viewer receives the saved file's path in its arg_pdf_dir argument; the file name is
        // built from operation number 1001.
        val file = File(viewer.requireArguments().getString("arg_pdf_dir")!!)
        assertTrue(file.path.endsWith("/cert/receipts/Transfer-№1001.pdf"))
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors and its ASCII markers can be searched.
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF") && "Receipt No 1001" in text && "4500.00 KZT" in text)
    }
}
