package kz.dorvovik.topup

import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.dashboard.DashboardCardData
import kz.dorvovik.common.impl.model.dashboard.DashboardCardStyle
import kz.dorvovik.database.local.dao.dashboard.DashboardDao
import kz.dorvovik.database.local.entity.dashboard.DashboardCardLocal
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.screen
import kz.dorvovik.tap
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

// The steps that the top-up and attach-balance tests share.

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
