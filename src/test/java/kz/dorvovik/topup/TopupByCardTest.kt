package kz.dorvovik.topup

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import java.math.BigDecimal
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.presentation.widget.SupportDialog
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import kz.dorvovik.topup.presentation.fragment.CardFragment
import kz.dorvovik.topup.presentation.fragment.TopupByCardFragment
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment
import kz.dorvovik.topup.presentation.fragment.WebView3DsFragment
import kz.dorvovik.topup.presentation.viewmodel.SourcePaymentMethod
import kz.dorvovik.topup.presentation.widget.CardInputWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Topping up by a new or a saved card: the card, the amount, the confirmation, the bank's 3-D Secure page or its refusal, and the result (a refusal leads on to support). */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class TopupByCardTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /** The hub's "Bank card": the screen with the saved cards. */
    private fun byCard(main: MainActivity): TopupByCardFragment {
        val list = main.screen!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_list)
        list.scrollUntil(session) { list.find("Bank card") }.press()
        val byCard = session.waitFor("the top-up by card") { main.screen as? TopupByCardFragment }
        session.waitFor("the saved cards") { byCard.view?.find("Salary card") }
        return byCard
    }

    /** [sum] typed on the amount screen once a card is chosen, and confirmed. */
    private fun pay(main: MainActivity, sum: String) {
        val amount = session.waitFor("the amount screen") { (main.screen as? TopupByCardFragment)?.view?.takeIf { it.findViewById<View>(R.id.replenish).isShown } }
        amount.findViewById<TextView>(R.id.sum_input).text = sum
        amount.findViewById<View>(R.id.replenish).press()
        val confirm = session.waitFor("the confirmation") { (main.supportFragmentManager.shown().firstOrNull { it.javaClass.simpleName == "ConfirmDialog" } as? DialogFragment)?.dialog?.window?.decorView }
        session.waitFor("the pay button") { confirm.find("Confirm and pay $sum") }.press()
    }

    /** "Add a card" on the saved cards' screen [byCard]: a new card's form, filled in and saved. */
    private fun addCard(main: MainActivity, byCard: View) {
        byCard.find("Add a card")!!.press()
        val card = session.waitFor("the card form") { main.screen as? CardFragment }.requireView()
        // the button stays off until the form is filled
        assertFalse(card.findViewById<View>(R.id.save_button).isEnabled)
        card.findViewById<CardInputWidget>(R.id.card_number).input.setText("4400430000001111")
        card.findViewById<CardInputWidget>(R.id.expire_date).input.setText("1229")
        // a CVV with a leading zero: the bank gets all three digits
        card.findViewById<CardInputWidget>(R.id.card_expiry_input).input.setText("012")
        card.findViewById<SwitchMaterial>(R.id.save_card_switch).isChecked = true
        // the issuer, found by the number's first digits
        session.waitFor("the card's bank") { card.find("Kaspi Bank") }
        session.waitFor("the button on") { card.findViewById<View>(R.id.save_button).takeIf { it.isEnabled } }.press()
    }

    @Test
    fun aNewCardPaysThroughItsBanksSecurePageAndIsSaved() {
        val main = openHub(session, backend)
        addCard(main, byCard(main).requireView())

        val amount = session.waitFor("the amount screen") { (main.screen as? TopupByCardFragment)?.view?.takeIf { it.findViewById<View>(R.id.replenish).isShown } }
        // an amount under the limits: the limits show and the button stays off
        amount.findViewById<TextView>(R.id.sum_input).text = "999"
        assertTrue(amount.findViewById<View>(R.id.limit_container).isShown && !amount.findViewById<View>(R.id.replenish).isEnabled)
        pay(main, "5000")

        // the bank's page: the WebView posts the payment's form to the issuer's page, which sends it on to the TermUrl
        val secure = session.waitFor("the 3-D Secure page") { main.screen as? WebView3DsFragment }
        val webView = secure.requireView().firstOf(WebView::class.java)!!
        val page = shadowOf(webView).lastLoadData.data
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val fields = Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(page).associate { it.groupValues[1] to it.groupValues[2] }
        val answer = post(action, fields)
        val termUrl = Regex("action=\"([^\"]+)\"").find(answer)!!.groupValues[1]
        webView.webViewClient.onPageFinished(webView, termUrl)

        val result = session.waitFor("the result") { main.screen?.takeIf { it.javaClass.simpleName == "TopupFinishFragment" }?.view }
        session.waitFor("the bank's answer") { result.find("Payment in progress") }
        assertEquals("Done", result.findViewById<TextView>(R.id.button).text.toString())
        assertEquals(BigDecimal("155000.00"), backend.state.dashboard.balances[session.phone])
        assertTrue(backend.state.topUp.savedCards[session.phone]!!.any { it.pan == "4400430000001111" })
    }

    @Test
    fun aSavedCardWithTooLittleOnItIsRefusedAndTheBalanceStays() {
        val main = openHub(session, backend)
        val before = backend.state.dashboard.balances.getValue(session.phone)
        byCard(main).requireView().find("Salary card")!!.press()
        // a saved card asks for its CVV alone
        val card = session.waitFor("the saved card's form") { (main.screen as? CardFragment)?.view?.takeIf { it.find("Halyk Bank") != null } }
        card.findViewById<CardInputWidget>(R.id.card_expiry_input).input.setText("021")
        session.waitFor("the button on") { card.findViewById<View>(R.id.save_button).takeIf { it.isEnabled } }.press()
        // the card's bank lets it pay 20 000 at most: it refuses 50 000 at once
        pay(main, "50000")

        val result = session.waitFor("the result") { main.screen?.takeIf { it.javaClass.simpleName == "TopupFinishFragment" }?.view }
        session.waitFor("the refusal") { result.find("Payment failed") }
        assertEquals("Try again", result.findViewById<TextView>(R.id.button).text.toString())
        assertEquals(before, backend.state.dashboard.balances[session.phone])
        assertEquals("FAILED", backend.state.topUp.payments.values.single { it.pan == "5395450000001234" }.status)
        // the refusal's second button opens the app's support page
        result.find("Contact support")!!.press()
        session.waitFor("the support dialog") { main.screen as? SupportDialog }
    }

    @Test
    fun aNewCardAddedAfterASavedOneWasOpenedIsTheOnePaidWith() {
        val main = openHub(session, backend)
        byCard(main).requireView().find("Salary card")!!.press()
        session.waitFor("the saved card's form") { (main.screen as? CardFragment)?.view?.takeIf { it.find("Halyk Bank") != null } }
        main.onBackPressedDispatcher.onBackPressed()
        addCard(main, session.waitFor("the saved cards again") { (main.screen as? TopupByCardFragment)?.view?.takeIf { it.find("Add a card") != null } })
        val amount = session.waitFor("the amount screen") { main.screen as? TopupByCardFragment }
        assertTrue(amount.viewModel.selectedMethod.value is SourcePaymentMethod.ManualCard)
    }

    @Test
    fun limitsTheBankCantGiveShowItsError() {
        val main = openHub(session, backend)
        byCard(main)
        backend.state.outages += "top-up/limits"
        try {
            // back on the hub, which asks for the limits again
            main.onBackPressedDispatcher.onBackPressed()
            session.waitFor("the hub") { main.screen as? TopupMainFragment }
            session.waitFor("the error") { main.window.decorView.find("The service can't be reached") }
        } finally {
            backend.state.outages -= "top-up/limits"
        }
    }

    /** A form's post, as the browser sends it; the page that answers. */
    private fun post(url: String, fields: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
