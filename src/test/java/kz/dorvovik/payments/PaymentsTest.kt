/*
 * Drives the payment flows of the unlocked app against a backend rule and checks both the screens
 * and the backend's recorded payments and balances. The catalog test walks category, sub-category
 * and merchant by tapping. Each level reuses PaymentsCatalogFragment, so the test waits for a new
 * instance each time. The contact test edits the backend's home sections and installs a contacts
 * provider before unlocking, so the home screen and the contacts screen pick them up. The payment
 * and amount tests open merchant 201's form directly through a navigation URI. The payment test
 * then goes from form validation through the confirm dialog and the SMS code to the result.
 */
package kz.dorvovik.payments

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.backend.DashboardState
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.payments.presentation.fragments.ConfirmPaymentBottomDialog
import kz.dorvovik.payments.presentation.fragments.PaymentFragment
import kz.dorvovik.payments.presentation.fragments.PaymentsCatalogFragment
import kz.dorvovik.payments.presentation.fragments.PaymentsMobileContactsFragment
import kz.dorvovik.payments.presentation.widget.MerchantAmountWidget
import kz.dorvovik.payments.presentation.widget.MerchantTextFieldWidget
import kz.dorvovik.presentation.widget.SumEditText
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import kz.dorvovik.transfers.PhoneContacts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The payments catalog, a merchant's payment up to its SMS code and result, and the mobile payment by contact. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PaymentsTest {

    /**
     * One backend per class, so payments recorded by one test stay in its state for the tests
     * after it.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Leaves no global Koin context behind for the next test.
     */
    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun theCatalogLeadsThroughSubCategoriesToAMerchant() {
        val main = session.unlock()
        // The "Payments" button appears only once the home tab has loaded its sections, hence the
        // wait before the tap.
        session.waitFor("the home tab's buttons") { main.screen?.view?.find("Payments") }.tap()
        val top = session.waitFor("the catalog") { main.screen as? PaymentsCatalogFragment }
        session.waitFor("its categories") { top.view?.find("Mobile") }
        session.waitFor { top.view?.find("Utilities") }.tap()
        // The sub-category list is another PaymentsCatalogFragment, so the wait compares by
        // identity until the shown instance is no longer the top level.
        val utilities = session.waitFor("the sub-categories") { (main.screen as? PaymentsCatalogFragment)?.takeIf { it !== top } }
        session.waitFor { utilities.view?.find("Water") }
        session.waitFor { utilities.view?.find("Electricity") }.tap()
        val electricity = session.waitFor("the merchants") { (main.screen as? PaymentsCatalogFragment)?.takeIf { it !== utilities } }
        session.waitFor { electricity.view?.find("City Power") }.tap()
        val payment = session.waitFor("the merchant's form") { main.screen as? PaymentFragment }
        // The form was opened for the tapped merchant, whose id arrives as the "arg_merchant_id"
        // argument.
        assertEquals(201L, payment.arguments?.getLong("arg_merchant_id"))
        // The backend's catalog has only City Power under parent 3, so the merchant list the
        // screen showed is the backend's whole list.
        assertEquals(listOf("City Power"), backend.state.payments.catalog.filter { it.parentId == 3L }.map { it.title })
    }

    @Test
    fun aPickedContactOpensTheMobilePaymentForm() {
        // the bank's home offers the mobile payment by contact
        val sections = backend.state.dashboard.sections.getValue(session.phone)
        // Replaces the first home section with a copy that has one more button, bound to the
        // "PAYMENTS_MOBILE_CONTACTS" action. This happens before unlock so that the home screen
        // loads the extra button.
        sections[0] = DashboardState.Section(1, sections[0].title, 1, sections[0].buttons + ("Pay for a phone" to "PAYMENTS_MOBILE_CONTACTS"))
        // Without this grant the contacts screen would have no contacts to show.
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers PhoneContacts under the contacts authority, so the app's contact queries are
        // answered by it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val main = session.unlock()
        session.waitFor("the home tab's button") { main.screen?.view?.find("Pay for a phone") }.tap()
        val contacts = session.waitFor("the contacts") { main.screen as? PaymentsMobileContactsFragment }
        session.waitFor("a contact") { contacts.view?.find("Daniyar Seitkali") }.tap()
        val form = session.waitFor("the mobile payment form") { main.screen as? PaymentFragment }
        // The mobile payment form is opened with merchant id 0 rather than a catalog merchant.
        assertEquals(0L, form.arguments?.getLong("arg_merchant_id"))
        val list = form.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The field widgets arrive after the form's request, so the wait keeps polling until the
        // first text field exists and carries the phone hint.
        session.waitFor("its phone number field") {
            list.children.filterIsInstance<MerchantTextFieldWidget>().firstOrNull()
                ?.takeIf { it.editText.getTextField().hint == "Phone number" }
        }
    }

    /** Merchant 201's form, opened by the deep link that the app itself sends. */
    private fun openCityPower(main: MainActivity): PaymentFragment {
        // Builds the navigation URI the same way the app turns a PAYMENT action into a
        // destination, skipping the catalog.
        main.navController.navigate(ActionParser.parseNavigationUri(Action("PAYMENT", mapOf("arg_merchant_id" to "201"))))
        return session.waitFor("the merchant's form") { main.screen as? PaymentFragment }
    }

    @Test
    fun aMerchantIsPaidWithTheSmsCodeAndTheBalanceDrops() {
        val main = session.unlock()
        val form = openCityPower(main)
        val list = form.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The fields come from the backend, so the wait lasts until the first text field has been
        // added to the list.
        val account = session.waitFor("its fields") { list.children.filterIsInstance<MerchantTextFieldWidget>().firstOrNull() }
        // single() also asserts that the form has exactly one amount widget.
        val amount = list.children.filterIsInstance<MerchantAmountWidget>().single()
        val pay = list.findViewById<View>(R.id.button)

        // an empty account number is refused on the form
        amount.findViewById<SumEditText>(R.id.amount_field).getTextField().setText("2000")
        // The amount is set but the account number is empty.
        pay.performClick()
        session.waitFor("the error") { account.find("Fill in Account number") }
        // The empty account must stop the flow before confirmation: no dialog is shown and no
        // payment is recorded.
        assertTrue(form.childFragmentManager.shown().none { it is ConfirmPaymentBottomDialog })
        assertTrue(backend.state.payments.payments.isEmpty())

        account.editText.getTextField().setText("4400123")
        // For a 2 000 amount the form shows a 30.00 commission once the account is filled.
        session.waitFor("the commission") { amount.find("30.00 ₸") }
        pay.performClick()
        // lastOrNull takes the most recently shown confirm dialog among the child fragments.
        val confirm = session.waitFor("the confirmation") { form.childFragmentManager.shown().lastOrNull { it is ConfirmPaymentBottomDialog } as? ConfirmPaymentBottomDialog }
        // its "To" row: the merchant and the account number
        confirm.dialog!!.findViewById<View>(R.id.transfersContainer).run { assertNotNull(find("City Power")); assertNotNull(find("4400123")) }
        // the sum with two decimals on the confirm button
        confirm.dialog!!.findViewById<View>(R.id.confirmButton).run { assertNotNull(find("2 000.00 ₸")); performClick() }

        // The OTP and result screens are matched by class simple name.
        val otp = session.waitFor("the SMS code screen") { main.screen?.takeIf { it.javaClass.simpleName == "PaymentOtpFragment" } }
        // The code that the backend generated for the one payment it has recorded.
        val sent = session.waitFor("the code sent") { backend.state.payments.payments.singleOrNull()?.code }
        otp.requireView().findViewById<android.widget.TextView>(R.id.edit_text).append(sent)
        val result = session.waitFor("the result") { main.screen?.takeIf { it.javaClass.simpleName == "PaymentResultFragment" } }
        // The result shows the total charged: 2 000 plus the 30 commission.
        session.waitFor("its message") { result.view?.find("2 030.00 ₸") }
        assertEquals("PAID", backend.state.payments.payments.single().status)
        // The backend stores the account number under field key "11".
        assertEquals("4400123", backend.state.payments.payments.single().fields["11"])
        // The balance dropped by the 2 030.00 charged: 150 000.00 becomes 147 970.00.
        assertEquals(BigDecimal("147970.00"), backend.state.dashboard.balances[session.phone])
    }

    @Test
    fun aSeparatorTypedInsideTheAmountIsTakenOutAndTheAmountKept() {
        val main = session.unlock()
        val form = openCityPower(main)
        val list = form.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val amount = session.waitFor("its amount") { list.children.filterIsInstance<MerchantAmountWidget>().firstOrNull() }
        val field = amount.findViewById<SumEditText>(R.id.amount_field)
        // The cursor goes to index 3, just after "100", and a comma is inserted there.
        field.getTextField().setText("100.5")
        // a comma typed after "100" by mistake
        field.getTextField().setSelection(3)
        field.getTextField().text!!.insert(3, ",")
        // The field drops the inserted comma, so both the text and the parsed amount stay 100.5.
        assertEquals("100.5", field.getTextField().text.toString())
        assertEquals(BigDecimal("100.5"), field.getAmount())
    }
}
