package kz.dorvovik.topup

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.presentation.widget.VirtualCardWidget
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.tap
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment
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
 * Unlocks the app as the operator's subscriber (the bank's token says so) and, once the home shows
 * the card (the card cache that the hub reads is then filled), taps its "Top up" button: the hub
 * that opens.
 */
fun openHub(session: AppSession, backend: BackendUp): MainActivity {
    val main = session.unlock()
    session.waitFor("the home's card") { (main.screen as? DashboardFragment)?.cardsAdapter?.items?.any { it is VirtualCardWidget.VirtualCard } }
    session.waitFor("the home's buttons") { main.screen?.view?.find("Top up") }.press()
    val hub = session.waitFor("the top-up hub") { (main.screen as? TopupMainFragment)?.takeIf { it.isResumed } }
    session.waitFor("the hub's ways") { hub.view?.find(hub.getString(R.string.main)) }
    return main
}
