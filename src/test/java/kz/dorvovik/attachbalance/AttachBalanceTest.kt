/*
 * Links the mobile-operator balance from the hub. The link_wallet switch in items_list opens the
 * link screen, first_button_2 on that screen leads to the SMS code screen, and the test types the
 * code the backend recorded as sent to the phone. The result title and the phone's presence in the
 * backend's linked set confirm the link. BackendUp gives the class one backend, AppSession polls
 * for each screen and value, and Koin is stopped after each test so that the next start can build
 * it again.
 */
package kz.dorvovik.attachbalance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.attachbalance.presentation.fragments.AttachBalanceDetailedFragment
import kz.dorvovik.attachbalance.presentation.fragments.AttachBalanceFragment
import kz.dorvovik.attachbalance.presentation.fragments.AttachBalanceOtpFragment
import kz.dorvovik.attachbalance.presentation.fragments.AttachBalanceResultFragment
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.topup.firstOf
import kz.dorvovik.topup.press
import kz.dorvovik.topup.openHub
import kz.dorvovik.topup.scrollUntil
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

/** Linking the mobile-operator balance with the SMS code the bank sends. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class AttachBalanceTest {

    companion object {
        /**
         * JUnit 4 reads class rules only from static members, hence the JvmStatic getter in the
         * companion.
         */
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /**
     * Waits for the code screen's view, then for the code sent to the phone, and appends the first
     * component of that entry to the first EditText on the screen.
     */
    private fun typeCode(main: kz.dorvovik.feature_mainpage.MainActivity) {
        val otp = session.waitFor("the SMS code screen") { (main.screen as? AttachBalanceOtpFragment)?.view }
        val code = session.waitFor("the code sent") { backend.state.attachBalance.sentCodes[session.phone]?.first }
        otp.firstOf(android.widget.EditText::class.java)!!.append(code)
    }

    @Test
    fun theSwitchLinksTheMobileBalanceWithTheSmsCode() {
        // openHub takes the session and the backend and returns the MainActivity that shows the
        // hub.
        val main = openHub(session, backend)
        val list = main.screen!!.requireView().findViewById<RecyclerView>(R.id.items_list)
        // The switch is looked up inside the list, which scrollUntil scrolls until the switch
        // exists; press then taps it.
        list.scrollUntil(session) { list.findViewById<SwitchMaterial>(R.id.link_wallet) }.press()
        val attach = session.waitFor("the link screen") { (main.screen as? AttachBalanceFragment)?.view }
        // The text beginning "Link your" must be shown before first_button_2 on the same screen is
        // pressed.
        attach.find("Link your")!!.let { attach.findViewById<View>(R.id.first_button_2) }.press()
        typeCode(main)
        val result = session.waitFor("the result") { (main.screen as? AttachBalanceResultFragment)?.view }
        session.waitFor("its title") { result.find("Mobile balance linked") }
        // The backend now lists the phone as linked.
        assertTrue(session.phone in backend.state.attachBalance.linked)
    }
}
