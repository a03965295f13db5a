package kz.dorvovik.card

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.presentation.fragment.CardFragment
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.robolectric.Shadows.shadowOf

/** A user's tap a moment after the last one: the app's buttons take no second tap within a second. */
fun View.tapLater() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    tap()
}

/** The view under [this] whose text is [text] exactly. */
fun View.findExact(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findExact(text) }
    else -> null
}

/** The card tab, once its menu shows; returns its view. */
fun AppSession.cardTab(main: MainActivity): View {
    main.bottomNavigation.findViewById<View>(R.id.cardFragment).performClick()
    val card = waitFor("the card tab") { main.screen as? CardFragment }
    waitFor("the card's menu") { card.view?.find("Block card") ?: card.view?.find("Unblock card") }
    return card.requireView()
}

/** Waits for the SMS code that [send] makes the bank send, then types it (or what [code] makes of it) on [screen]. */
fun AppSession.typeCode(backend: BackendUp, screen: () -> View?, code: (String) -> String = { it }, send: () -> Unit) {
    val before = backend.state.cards.codesSent[phone] ?: 0
    send()
    val view = waitFor("the code screen with the code sent") { screen()?.takeIf { (backend.state.cards.codesSent[phone] ?: 0) > before } }
    view.findViewById<TextView>(R.id.edit_text).append(code(backend.state.auth.sentCodes.getValue(phone)))
}
