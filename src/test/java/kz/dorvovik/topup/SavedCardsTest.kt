/*
 * Walks the saved top-up cards from the hub into top-up by card. It opens a saved card's info and
 * goes back, then renames the card and deletes it through the option, edit and delete dialogs,
 * checking each change against the cards the bank holds for this phone. The local helper options
 * finds the card list, and dialog finds the newest showing dialog by its simple class name.
 */
package kz.dorvovik.topup

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.topup.presentation.fragment.CardFragment
import kz.dorvovik.topup.presentation.fragment.TopupByCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The saved top-up cards: a card's info, its new name and its deletion, each read back from the bank. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class SavedCardsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aSavedCardShowsItsInfoIsRenamedAndDeleted() {
        val main = openHub(session, backend)
        val list = main.screen!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_list)
        list.scrollUntil(session) { list.find("Bank card") }.press()
        val byCard = session.waitFor("the top-up by card") { main.screen as? TopupByCardFragment }
        // The saved card is found by its name and pressed to open its info.
        session.waitFor("the saved card") { byCard.view?.find("Salary card") }.press()
        val info = session.waitFor("the card's info") { (main.screen as? CardFragment)?.view }
        // The let makes the wait end only once both the bank's name and the card's digits are
        // shown.
        session.waitFor("its bank and number") { info.find("Halyk Bank")?.let { info.find("1234") } }
        // Back returns to the card list for the steps below.
        main.onBackPressedDispatcher.onBackPressed()

        fun options() {
            // Either name is accepted, since options is called both before and after the rename.
            val list = session.waitFor("the saved card") { (main.screen as? TopupByCardFragment)?.view?.takeIf { it.find("Salary card") != null || it.find("Travel card") != null } }
            list.findViewById<View>(R.id.option_btn).press()
        }
        fun dialog(name: String) = session.waitFor(name) {
            // Takes the newest shown fragment of that class whose dialog is showing, and returns
            // its window's decor view for searching.
            main.supportFragmentManager.shown().lastOrNull { it.javaClass.simpleName == name && (it as DialogFragment).dialog?.isShowing == true }
                ?.let { (it as DialogFragment).dialog!!.window!!.decorView }
        }

        options()
        dialog("OptionDialog").find("Rename")!!.press()
        val edit = dialog("EditDialog")
        // firstOf gives the first EditText in the dialog, where the new name is typed.
        edit.firstOf(EditText::class.java)!!.setText("Travel card")
        edit.find("Save")!!.press()
        // The list must show the new name before the bank is checked.
        session.waitFor("the new name") { (main.screen as? TopupByCardFragment)?.view?.find("Travel card") }
        // single() also checks that the bank still holds exactly one card for this phone.
        assertEquals("Travel card", backend.state.topUp.savedCards[session.phone]!!.single().nickName)

        options()
        dialog("OptionDialog").find("Delete")!!.press()
        // The confirm button completes the deletion.
        dialog("DeleteCardDialog").findViewById<View>(R.id.confirm_h_btn).press()
        // The card is gone only once its name has left the list and the add-card entry shows.
        session.waitFor("the card gone") { (main.screen as? TopupByCardFragment)?.view?.takeIf { it.find("Travel card") == null && it.find("Add a card") != null } }
        // The bank's saved cards for this phone must now be empty.
        assertTrue(backend.state.topUp.savedCards[session.phone]!!.isEmpty())
    }

}
