/*
 * Drives the app's transfer screens against the backend rule and checks the balance and the
 * operations the backend records. Each test unlocks the app and opens the choice screen through
 * the TRANSFER link; the sending tests then fill a form, confirm in a bottom sheet and type the
 * SMS code the backend stored for the session's phone. sendToCard and sendToPhone hold that order
 * of steps, pausing where the app drops quick repeat taps. Backend state lasts for the whole
 * class, so a test that changes it puts it back, and the assertions pick out their own operation.
 */
package kz.dorvovik.transfers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import java.math.BigDecimal
import java.time.Duration
import java.util.Locale
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.history.presentation.fragment.HistoryMainFragment
import kz.dorvovik.presentation.widget.RoundedTopEditText
import kz.dorvovik.row
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import kz.dorvovik.transfers.presentation.fragments.ContactsFragment
import kz.dorvovik.transfers.presentation.fragments.TransferSelectFragment
import kz.dorvovik.transfers.presentation.fragments.cashout.BaseCashOutFragment
import kz.dorvovik.transfers.presentation.fragments.cashout.CashOutFinishFragment
import kz.dorvovik.transfers.presentation.fragments.cashout.CashOutMainFragment
import kz.dorvovik.transfers.presentation.fragments.cashout.CrossBorderFragment
import kz.dorvovik.transfers.presentation.fragments.cashout.dialogs.CashOutConfirmBottomDialog
import kz.dorvovik.transfers.presentation.fragments.cashout.dialogs.CrossBorderConfirmDialog
import kz.dorvovik.transfers.presentation.fragments.cashout.otp.CashOutOtpFragment
import kz.dorvovik.transfers.presentation.fragments.cashout.otp.CrossBorderOtpFragment
import kz.dorvovik.presentation.base.BaseBottomSheetDialogFragment
import androidx.fragment.app.Fragment
import android.provider.ContactsContract
import kz.dorvovik.transfers.presentation.databinding.FragmentTransferBinding
import kz.dorvovik.transfers.presentation.fragments.ConfirmBottomDialog
import kz.dorvovik.transfers.presentation.fragments.TransferFragment
import kz.dorvovik.transfers.presentation.fragments.TransferSmsFragment
import kz.dorvovik.transfers.presentation.fragments.withVisaAlias.TransferVisaSmsFragment
import kz.dorvovik.transfers.presentation.viewmodel.VisaTransferViewModel
import kz.dorvovik.visaAliasImpl.fragments.ChoiceFragmentBottomDialog
import org.robolectric.Robolectric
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

/** Transfers: the choice of a transfer, by phone, through Visa Alias, to a card and to a card abroad. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class TransfersTest {

    /**
     * One backend serves the whole class, and its state carries over from test to test, so each
     * test compares against the balance it reads at its start.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Koin is stopped after every test so that the next test's unlock can start it again.
     */
    @After
    fun koinDown() = stopKoin()

    /**
     * JUnit makes a new instance for each test, so each test gets its own session over the shared
     * backend.
     */
    private val session = AppSession(backend)

    /** The transfer choice that the app's TRANSFER link opens, and a tap on [kind] there. */
    private fun choose(main: MainActivity, kind: String) {
        // Goes through the deep link held in the app's strings rather than through the home
        // screen.
        main.navController.navigate(Uri.parse(session.app.getString(R.string.deepLink_TRANSFER)))
        val choice = session.waitFor("the transfer choice") { main.screen as? TransferSelectFragment }
        session.waitFor(kind) { choice.view?.find(kind) }.tap()
    }

    /** A user's pause before the next tap (the app's buttons ignore a second tap within a second). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Sheets are shown in the form's child fragment manager and drawn in their own dialog window,
     * so the newest shown sheet of the type is taken and its window's decor view returned for
     * searching.
     */
    private fun <T : BaseBottomSheetDialogFragment> sheet(form: Fragment, type: Class<T>): View =
        session.waitFor("the confirm sheet") { form.childFragmentManager.shown().lastOrNull { type.isInstance(it) }?.let { (it as T).dialog?.window?.decorView } }

    /** Card number, amount and confirm on a cash-out form; the SMS code on the next screen; the result it shows. */
    private fun sendToCard(main: MainActivity, form: BaseCashOutFragment<*>, amount: String, sheetType: Class<out BaseBottomSheetDialogFragment>, confirm: Int, card: String? = "4400123456789012") {
        val view = form.requireView()
        // the form checks the amount against the limits that it loads as it opens
        session.waitFor("the limits") { form.viewModel.limitsLiveData.value }
        // A null card leaves the field as it is, for a number that a scan has already filled.
        card?.let { view.findViewById<RoundedTopEditText>(R.id.cash_out_card_number_input).getTextField().setText(it) }
        view.findViewById<RoundedTopEditText>(R.id.cashout_input_amount).getTextField().setText(amount)
        pause()
        view.findViewById<View>(R.id.confirm_button).performClick()
        pause()
        sheet(form, sheetType).findViewById<View>(confirm).performClick()
        // The domestic form and the abroad form lead to different SMS screens, so either type is
        // accepted.
        val otp = session.waitFor("the SMS code screen") { main.screen?.takeIf { it is CashOutOtpFragment || it is CrossBorderOtpFragment } }
        // The code typed is the one the backend recorded as sent to the session's phone; the
        // caller waits for the result screen itself.
        otp.requireView().findViewById<EditText>(R.id.edit_text).setText(backend.state.transfers.sentCodes[session.phone])
    }

    /** The phone form's [amount] sent: confirmed in the sheet, the SMS code typed on [sms], and the result showing [result]. */
    private fun sendToPhone(main: MainActivity, form: Fragment, amount: String, sms: Class<out Fragment>, result: String) {
        // The binding needs the ids of the transfer layout in the form's view; both the phone form
        // and the alias form are passed here.
        val binding = FragmentTransferBinding.bind(form.requireView())
        binding.sumEditText.getTextField().setText(amount)
        pause()
        binding.submitButton.performClick()
        sheet(form, ConfirmBottomDialog::class.java).findViewById<View>(R.id.button_confirm).performClick()
        val code = session.waitFor("the SMS code screen") { main.screen?.takeIf { sms.isInstance(it) } }
        code.requireView().findViewById<EditText>(R.id.edit_text).setText(backend.state.transfers.sentCodes[session.phone])
        // The result fragment is matched by class name, and the wait ends once its view shows
        // result.
        session.waitFor("the result") { main.screen?.takeIf { it.javaClass.simpleName == "TransferFinishFragment" }?.view?.find(result) }
    }

    @Test
    fun theChoiceOpensTheScreenOfEachKindOfTransfer() {
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val main = session.unlock()
        // Each text on the choice screen is paired with the fragment class it must open.
        for ((kind, screen) in listOf("Transfers by phone" to ContactsFragment::class.java,
            "Transfer to a card" to CashOutMainFragment::class.java, "Transfer to a card abroad" to CrossBorderFragment::class.java)) {
            choose(main, kind)
            session.waitFor(screen.simpleName) { screen.isInstance(main.screen) }
        }
    }

    @Test
    fun aTransferByPhoneToAContactLowersTheBalance() {
        // the bank's transfer by phone to its own clients, not through Visa Alias
        backend.state.features.enabled["VISA_ALIAS_TRANSFER"] = false
        // The flag lives in the shared backend, so the finally block sets it back to true for
        // later tests, even when this one fails.
        try {
            shadowOf(session.app).grantPermissions(Manifest.permission.READ_CONTACTS)
            // Registers PhoneContacts under the contacts authority, so the app's contact queries
            // read its two rows.
            Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
            val main = session.unlock()
            val before = backend.state.dashboard.balances.getValue(session.phone)
            choose(main, "Transfers by phone")
            val contacts = session.waitFor("the contacts") { main.screen as? ContactsFragment }
            // a tap before the bank's flag is read takes the flag's default way (Visa Alias)
            val visa = ContactsFragment::class.java.getDeclaredField("visaViewModel\$delegate").apply { isAccessible = true }.get(contacts) as Lazy<*>
            // Waits until the flag has arrived from the backend, so the contact tap follows the
            // bank's own way.
            session.waitFor("the Visa Alias flag") { (visa.value as VisaTransferViewModel).featureToggle.value != null }
            session.waitFor("a contact") { contacts.view?.find("Daniyar Seitkali") }.tap()
            val form = session.waitFor("the amount form") { main.screen as? TransferFragment }
            session.waitFor("the recipient") { form.view?.find("Daniyar Seitkali") }
            sendToPhone(main, form, "1000", TransferSmsFragment::class.java, "1000 sent to")
            assertEquals(before - BigDecimal("1000"), backend.state.dashboard.balances[session.phone])
            val operation = backend.state.transfers.operations.single { it.done && it.type == "PHONE" }
            // The recipient is stored as the contact's number in digits only, without the plus
            // sign and spaces.
            assertEquals("77029876543", operation.recipient)
            // the history holds it now, with its type's words and sum
            main.navController.navigate(Uri.parse("https://bank.example/?page=HISTORY?historyItem="))
            val history = session.waitFor("the history") { main.screen as? HistoryMainFragment }
            val row = session.waitFor("the transfer in the history") { history.view?.find("Daniyar Seitkali") }.row()
            // The row shows the sum with a minus sign, a space between thousands and the tenge
            // sign, so 1000 appears as -1 000.00 ₸.
            assertTrue(row.find("Transfer by phone") != null && row.find("-1 000.00 ₸") != null)
        } finally {
            backend.state.features.enabled["VISA_ALIAS_TRANSFER"] = true
        }
    }

    @Test
    fun aTransferThroughVisaAliasToACardAtAnotherBankLowersTheBalance() {
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val main = session.unlock()
        // the form sends from the home's first card, kept in the Room cache once the home shows it
        session.waitFor("the home's card") { (main.screen as? DashboardFragment)?.cardsAdapter?.items?.any { it is VirtualCardWidget.VirtualCard } }
        val before = backend.state.dashboard.balances.getValue(session.phone)
        choose(main, "Transfers by phone")
        val contacts = session.waitFor("the contacts") { main.screen as? ContactsFragment }
        // For this number the tap brings up a choice sheet over the contacts screen instead of a
        // form.
        session.waitFor("a contact") { contacts.view?.find("Daniyar Seitkali") }.tap()
        // the number is the bank's client's and linked through Visa Alias to a card at another bank
        sheet(contacts, ChoiceFragmentBottomDialog::class.java).find("To a Visa card at Kaspi Bank")!!.tap()
        // The alias form is matched by class name and counts as ready once it names the receiving
        // bank.
        val form = session.waitFor("the amount form") { main.screen?.takeIf { it.javaClass.simpleName == "TransferVisaAliasFragment" } }
        session.waitFor("the bank") { form.view?.find("Transfer to Kaspi Bank") }
        // This result shows the sum with grouping, decimals and the tenge sign, unlike the phone
        // form's plain 1000 sent to.
        sendToPhone(main, form, "3000", TransferVisaSmsFragment::class.java, "3 000.00 ₸ sent to")
        assertEquals(before - BigDecimal("3000"), backend.state.dashboard.balances[session.phone])
        val operation = backend.state.transfers.operations.single { it.done && it.type == "VISA_ALIAS" }
        assertEquals("77029876543", operation.recipient)
    }

    @Test
    fun aTransferToACardWithinTheLimitsLowersTheBalance() {
        val main = session.unlock()
        val before = backend.state.dashboard.balances.getValue(session.phone)
        // The count of operations so far, used to show that a refused amount adds none.
        val created = backend.state.transfers.operations.size
        choose(main, "Transfer to a card")
        val form = session.waitFor("the card form") { main.screen as? CashOutMainFragment }
        // the balance to send from, with its two decimals
        session.waitFor("the balance") { form.view?.find(String.format(Locale.ROOT, "%,.2f ₸", before).replace(',', ' ')) }
        // an amount above the stand-in's limit (100..50 000) is refused on the form
        val view = form.requireView()
        session.waitFor("the limits") { form.viewModel.limitsLiveData.value }
        view.findViewById<RoundedTopEditText>(R.id.cash_out_card_number_input).getTextField().setText("4400123456789012")
        view.findViewById<RoundedTopEditText>(R.id.cashout_input_amount).getTextField().setText("60000")
        pause()
        // 60000 is over the 50 000 upper bound, so the click shows the range message instead of a
        // sheet.
        view.findViewById<View>(R.id.confirm_button).performClick()
        session.waitFor("the limits message") { view.find("Enter an amount from 100 to 50 000") }
        assertEquals(created, backend.state.transfers.operations.size)

        // The same form is used again, since sendToCard overwrites the card and the amount before
        // it confirms.
        sendToCard(main, form, "1500", CashOutConfirmBottomDialog::class.java, R.id.action_confirm)
        val finish = session.waitFor("the result") { main.screen as? CashOutFinishFragment }
        session.waitFor("the sum sent") { finish.view?.find("1500 sent to the card") }
        assertEquals(before - BigDecimal("1500"), backend.state.dashboard.balances[session.phone])
        // last takes the newest match, since earlier tests in this class can leave finished card
        // operations in the shared state.
        val operation = backend.state.transfers.operations.last { it.done && it.type == "CARD_CASH_OUT" }
        assertEquals("CARD_CASH_OUT" to "4400123456789012", operation.type to operation.recipient)
    }

    @Test
    fun aScannedCardNumberIsTheOneSentTo() {
        val main = session.unlock()
        choose(main, "Transfer to a card")
        val form = session.waitFor("the card form") { main.screen as? CashOutMainFragment }
        val field = form.requireView().findViewById<RoundedTopEditText>(R.id.cash_out_card_number_input)
        // The scan opens from the field's end icon, found by its content description; the !! fails
        // the test if the description differs.
        field.getEndIcon().takeIf { it.contentDescription == "Scan a card" }!!.performClick()
        // card.io's camera screen, whose answer comes back to MainActivity
        val scan = shadowOf(main).nextStartedActivityForResult
        // The intent must resolve to the card.io activity and carry the request code that the
        // result comes back under.
        assertEquals(CardIOActivity::class.java.name to 999, main.packageManager.resolveActivity(scan.intent, 0)!!.activityInfo.name to scan.requestCode)
        // Hands MainActivity an OK result holding a scanned card, in the form card.io returns it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, CreditCard("5395450000005678", 11, 2030, null, null, null)))
        // The field groups the scanned number in fours, so 5395450000005678 shows as 5395 4500
        // 0000 5678.
        assertEquals("5395 4500 0000 5678", field.getText())
        sendToCard(main, form, "2500", CashOutConfirmBottomDialog::class.java, R.id.action_confirm, card = null)
        session.waitFor("the result") { main.screen as? CashOutFinishFragment }
        // compareTo matches 2500 whatever its scale, where equals would reject 2500.00; the
        // recipient must be the scanned number, in digits only.
        assertEquals("5395450000005678", backend.state.transfers.operations.single { it.done && it.amount.compareTo(BigDecimal(2500)) == 0 }.recipient)
    }

    @Test
    fun aTransferToACardAbroadLowersTheBalance() {
        val main = session.unlock()
        val before = backend.state.dashboard.balances.getValue(session.phone)
        choose(main, "Transfer to a card abroad")
        val form = session.waitFor("the card form") { main.screen as? CrossBorderFragment }
        // The recipient's name is set first, because sendToCard fills only the card and the
        // amount.
        form.requireView().findViewById<RoundedTopEditText>(R.id.recipient_name_et).getTextField().setText("John Smith")
        sendToCard(main, form, "2000", CrossBorderConfirmDialog::class.java, R.id.transferButton)
        val finish = session.waitFor("the result") { main.screen as? CashOutFinishFragment }
        session.waitFor("the sum sent") { finish.view?.find("2000 sent to the card") }
        assertEquals(before - BigDecimal("2000"), backend.state.dashboard.balances[session.phone])
        val operation = backend.state.transfers.operations.single { it.done && it.type == "CARD_CASH_OUT_CROSSBORDER" }
        // The abroad operation keeps both the card number and the recipient's name.
        assertEquals("4400123456789012" to "John Smith", operation.recipient to operation.recipientName)
    }
}
