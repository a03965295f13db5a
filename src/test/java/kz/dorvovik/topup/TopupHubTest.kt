package kz.dorvovik.topup

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The top-up hub: the ways to top up that the code offers this user, the mobile-balance switch and the FAQ. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class TopupHubTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aMobileBalanceUserSeesEachWayTheSwitchOnAndTheFaq() {
        backend.state.attachBalance.linked += session.phone
        val main = openHub(session, backend)
        val hub = main.screen as TopupMainFragment
        val list = hub.requireView().findViewById<RecyclerView>(R.id.items_list)
        for (text in listOf("2 450.00", "Payment on credit", "From another bank's app")) {
            list.scrollUntil(session) { list.find(text) }
        }
        assertTrue(list.scrollUntil(session) { list.findViewById<SwitchMaterial>(R.id.link_wallet) }.isChecked)
        // the top-up FAQ, as the bank holds it
        list.scrollUntil(session) { list.find(backend.state.bonus.questions.first { it.scope == "TOP_UP" }.title) }
    }
}
