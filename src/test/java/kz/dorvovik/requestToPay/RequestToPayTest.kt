package kz.dorvovik.requestToPay

import android.Manifest
import android.os.Looper
import android.provider.ContactsContract
import android.widget.EditText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import java.math.BigDecimal
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.ComposeDispatcherRule
import kz.dorvovik.R
import kz.dorvovik.backend.DashboardState
import kz.dorvovik.backend.issue
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.requestToPay.presentation.fragments.RtpMainFragment
import kz.dorvovik.requestToPay.presentation.fragments.RtpOtpBottomSheet
import kz.dorvovik.requestToPay.presentation.fragments.TransactionSuccessFragment
import kz.dorvovik.requestToPay.presentation.state.RtpTransactionComposeState
import kz.dorvovik.requestToPay.presentation.viewModels.RtpViewModel
import kz.dorvovik.screen
import kz.dorvovik.shown
import kz.dorvovik.tap
import kz.dorvovik.transfers.PhoneContacts
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Request to pay: the requests sent and received with the balance, a new request, and the answer to one. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h2000dp")
// the stand-in's state is the class's: the balance that the first test shows is the one before the third pays
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class RequestToPayTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    // Compose's main-thread dispatcher, lost by an earlier test's end, runs again first
    @get:Rule(order = 0)
    val dispatcher = ComposeDispatcherRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /** Unlocks and opens request to pay from its home button, which the bank lists for this user. */
    private fun open(): MainActivity {
        val sections = backend.state.dashboard.sections.getValue(session.phone)
        if (sections[0].buttons.none { it.second == "REQUEST_TO_PAY" }) {
            sections[0] = DashboardState.Section(1, sections[0].title, 1, sections[0].buttons + ("Request to pay" to "REQUEST_TO_PAY"))
        }
        val main = session.unlock()
        session.waitFor("the home tab's buttons") { main.screen?.view?.find("Request to pay") }.tap()
        session.waitFor("the request-to-pay screen") { main.screen as? RtpMainFragment }
        return main
    }

    private fun shows(text: String) = session.waitFor(text) {
        frames()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The frames of the screen's animations (the pager's scroll, the sheet's slide). */
    private fun frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (compose.mainClock.autoAdvance) compose.waitForIdle() else compose.mainClock.advanceTimeBy(100)
    }

    private fun displayed(text: String, substring: Boolean = true) =
        compose.onAllNodesWithText(text, substring = substring).let { nodes -> nodes.fetchSemanticsNodes().indices.any { nodes[it].isDisplayed() } }

    /** Taps [text] once it shows and takes taps (a button waits for what it needs, e.g. the limits). */
    private fun tap(text: String, index: Int = 0, substring: Boolean = false) {
        val node = hasText(text, substring = substring) and isEnabled()
        session.waitFor(text) { frames(); compose.onAllNodes(node).let { nodes -> nodes.fetchSemanticsNodes().size > index && nodes[index].isDisplayed() } }
        repeat(3) { frames() }
        compose.onAllNodes(node)[index].performClick()
    }

    /**
     * Taps [text] until [then] shows: the screen draws itself anew as each of its loads comes back,
     * which ends the tab's scroll or the sheet's slide that a tap started.
     */
    private fun tap(text: String, then: String, index: Int = 0) = session.waitFor("$then after tapping $text") {
        frames()
        val nodes = compose.onAllNodesWithText(text)
        if (nodes.fetchSemanticsNodes().size > index && !displayed(then)) nodes[index].performClick()
        repeat(5) { frames() }
        displayed(then)
    }

    /** The requests addressed to me: their tab. */
    private fun toMe(main: MainActivity) {
        shows("Request 1")
        tap("TO ME", then = "Aliya Serikova")
        shows("Daniyar Seitkali")
        loaded(main)
    }

    /**
     * Waits for the screen's loads to end with the balance, whose answer would otherwise take the
     * place of the next tap's result (the screen's one state is whatever came back last).
     */
    private fun loaded(main: MainActivity) {
        val screen = main.screen as RtpMainFragment
        val model = screen.getViewModel<RtpViewModel>(ownerProducer = { screen.screens.getBackStackEntry("main") })
        session.waitFor("the screen's loads") { frames(); model.state.value is RtpTransactionComposeState.BalanceSuccess }
    }

    @Test
    fun r1_theSentAndReceivedRequestsShowWithTheBalance() {
        toMe(open())
        // the newest first: Daniyar's 1 200, then Aliya's 2 500
        tap("Pay", then = "PAY 2 500", index = 1)
        // the balance that the payment would come from
        shows("150 000")
        assertEquals(listOf("r2p-2", "r2p-4"), backend.state.requestToPay.operations.flatMap { it.requests }.filter { it.payer == session.phone }.map { it.id })
    }

    @Test
    fun r2_aRequestGoesToAContactPickedFromThePhone() {
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val main = open()
        tap("CREATE")
        shows("Request money")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("3000")
        shows("3 000")
        // from the contacts screen on, Compose doesn't get idle by itself (a wait for it timed out
        // once the bank was chosen): the clock runs step by step
        compose.mainClock.autoAdvance = false
        tap("Add")
        tap("Daniyar Seitkali")
        // the banks that Daniyar can be asked through
        tap("Dorvovik Bank")
        tap("CHOOSE")
        tap(main.getString(R.string.continue_button).uppercase())
        tap("ASK FOR 3 000", substring = true)
        val done = session.waitFor("the success screen") { frames(); main.screen as? TransactionSuccessFragment }
        session.waitFor("its title") { done.view?.find(main.getString(R.string.request_to_pay)) }
        // its button leads back to the requests, the new one among them
        done.requireView().find(main.getString(R.string.btn_details).uppercase())!!.tap()
        session.waitFor("the request-to-pay screen again") { main.screen as? RtpMainFragment }
        shows("Request 4")
        val sent = backend.state.requestToPay.operations.last()
        assertEquals(session.phone to BigDecimal("3000"), sent.payee to sent.total)
        assertEquals(listOf(Triple("77029876543", BigDecimal("3000"), "SUSPEND")), sent.requests.map { Triple(it.payer, it.amount, it.status) })
    }

    @Test
    fun r3_aRequestToMeIsDeclinedAndAnotherPaidWithTheSmsCode() {
        val main = open()
        toMe(main)
        // Daniyar's request declined
        tap("Decline")
        shows("Declined")
        loaded(main)
        val rtp = backend.state.requestToPay
        val requests = rtp.operations.flatMap { it.requests }.associateBy { it.id }
        assertEquals("DECLINED", requests.getValue("r2p-4").status)

        // Aliya's agreed to, then confirmed with the code of the SMS
        tap("Pay", then = "PAY 2 500")
        // the sheet's slide ended
        repeat(10) { frames() }
        tap("PAY 2 500", substring = true)
        val sheet = session.waitFor("the SMS code sheet") { frames(); main.supportFragmentManager.shown().firstOrNull { it is RtpOtpBottomSheet } }
        val view = sheet.requireView()
        val sent = rtp.sentCodes.getValue("r2p-2")
        view.findViewById<EditText>(R.id.rtp_otp_code).setText(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        session.waitFor("the wrong code refused") { view.find("The code is wrong") }
        assertEquals("SUSPEND", requests.getValue("r2p-2").status)
        view.find("Send the code again")!!.tap()
        session.waitFor("the code sent again") { view.find("The code is wrong") == null }
        view.findViewById<EditText>(R.id.rtp_otp_code).setText(rtp.sentCodes.getValue("r2p-2"))
        session.waitFor("the sheet closed") { main.supportFragmentManager.shown().none { it is RtpOtpBottomSheet } }
        assertEquals("PAID", requests.getValue("r2p-2").status)
        assertEquals(BigDecimal("147500.00"), backend.state.dashboard.balances[session.phone])
        // the screen shows its lists again: the request paid, the balance lowered (two decimals)
        shows("147 500.00 ₸")
        session.waitFor("Aliya's request paid") { frames(); displayed("Aliya Serikova") && displayed(main.getString(R.string.paid)) }
    }

    @Test
    fun r4_aRequestOfMinePaidByItsPayerOpensWithTheTimeOfPaying() {
        // Daniyar pays my request 1 on his phone: he agrees, then confirms with his SMS code
        val rtp = backend.state.requestToPay
        backend.state.dashboard.balances["77029876543"] = BigDecimal("5000")
        val token = backend.state.issue("77029876543").first
        fun payer(path: String, body: String) = OkHttpClient().newCall(Request.Builder().url("https://cards-api.example/r2p/transaction/$path")
            .header("Authorization", "Bearer $token").post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }
        assertEquals(200, payer("create", """{"r2pTransactionId":"r2p-1"}"""))
        assertEquals(200, payer("confirm", """{"r2pTransactionId":"r2p-1","otp":"${rtp.sentCodes.getValue("r2p-1")}"}"""))

        val main = open()
        tap("Request 1", then = main.getString(R.string.request_participants))
        // his part, with the time that he paid it
        shows("Daniyar Seitkali")
        shows(rtp.find("r2p-1", "77029876543")!!.second.paid!!.substring(11, 16))
    }

    @Test
    fun r5_withNoRequestsEitherWayTheCreateScreenOpensOnce() {
        backend.state.requestToPay.operations.clear()
        val main = open()
        shows("Request money")
        repeat(10) { frames() }
        val screens = (main.screen as RtpMainFragment).screens
        assertEquals(1, screens.currentBackStack.value.count { it.destination.route == "create" })
    }
}
