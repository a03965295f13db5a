package kz.dorvovik.topup

import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.runBlocking
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.common.impl.model.dashboard.DashboardCardStyle
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.feature_qna.presentation.AnswerBottomDialog
import kz.dorvovik.find
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.screen
import kz.dorvovik.tap
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The top-up hub (T1): the ways to top up that the code offers this user, the mobile-balance switch and the FAQ. */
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
        session.waitFor("the ways to top up") { list.find("Payment on credit") }
        for (text in listOf("Mobile balance", "450", "Bank card", "From another bank's app")) {
            list.scrollUntil(session) { list.find(text) }
        }
        list.scrollUntil(session) { list.findViewById<SwitchMaterial>(R.id.link_wallet) }.let { assertTrue(it.isChecked) }
        list.scrollUntil(session) { list.find("How long does a top-up by card take?") }.press()
        session.waitFor("the answer") { hub.childFragmentManager.findFragmentByTag("AnswerBottomDialog") as? AnswerBottomDialog }
        assertTrue(session.phone in backend.state.attachBalance.linked)
    }
}

/** A user's tap, a moment after the last one: the app's buttons take one tap a second. */
fun View.press() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    tap()
}

/** The first view of [type] under [this] (or [this]). */
fun <T : View> View.firstOf(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).firstOf(type) } }

/** Scrolls [this] down a row at a time until [value] gives something. */
fun <T : Any> RecyclerView.scrollUntil(session: AppSession, value: () -> T?): T {
    for (i in 0 until (adapter?.itemCount ?: 0)) {
        session.waitFor("the row", 5) { true }
        value()?.let { return it }
        scrollToPosition(i)
    }
    return session.waitFor("the row") { value() }
}

/**
 * Unlocks the app as a beeline subscriber with the bank's card on the phone (as the card tab
 * stores it) and taps the home's "Top up" button: the hub that opens.
 */
fun openHub(session: AppSession, backend: BackendUp): MainActivity {
    val main = session.unlock()
    val payload = """{"realm_access":{"roles":["r_beeline_client"]}}""".toByteArray()
    val token = "eyJhbGciOiJub25lIn0." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".s"
    backend.state.auth.accessTokens[token] = session.phone
    with(GlobalContext.get()) {
        get<UserRepository>().setAccessToken(token)
        runBlocking {
            get<DashboardDao>().saveCards(arrayOf(DashboardCardLocal(0, Action("CARD", null), DashboardCardData(
                uid = "c-1001", number = "4400 43** **** 3344", type = "CARD", state = "ACTIVE", blockDisplayFullData = false,
                miiType = "VISA", expiration = null, actionTitle = null, description = null, title = null,
            ), DashboardCardStyle("DEFAULT"), "CARD")))
        }
    }
    session.waitFor("the home's buttons") { main.screen?.view?.find("Top up") }.press()
    session.waitFor("the top-up hub") { (main.screen as? TopupMainFragment)?.takeIf { it.isResumed } }
    return main
}
