/*
 * Checks top-up from another bank's app. One bank's app is registered on the package manager with
 * a launcher activity, and the hub's item copies the card number to the clipboard. A dialog then
 * lists only the bank apps that are installed, and tapping one starts it. openHub, scrollUntil and
 * press come from this package and work with the shared session and backend.
 */
package kz.dorvovik.topup

import android.content.ClipboardManager
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.find
import kz.dorvovik.screen
import kz.dorvovik.topup.presentation.dialog.ThirdPartyBanksDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Topping up from another bank's app: my card's number copied, and the bank's app opened. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class OtherBankAppTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun myCardsNumberIsCopiedAndTheInstalledBanksAppOpens() {
        // Kaspi's app is on the phone, Halyk's isn't
        val kaspi = ComponentName("kz.kaspi.mobile", "kz.kaspi.mobile.MainActivity")
        // A MAIN/LAUNCHER filter gives the package a launch entry; the second bank gets nothing
        // registered.
        shadowOf(session.app.packageManager).addActivityIfNotPresent(kaspi)
        shadowOf(session.app.packageManager).addIntentFilterForActivity(kaspi,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val main = openHub(session, backend)
        val list = main.screen!!.requireView().findViewById<RecyclerView>(R.id.items_list)
        // The list is scrolled until the item's text is found, and the item is then pressed.
        list.scrollUntil(session) { list.find("From another bank's app") }.press()
        // the banks' list opens a moment after the number is copied
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // The clipboard must hold the card number of this phone's card at the bank, and single()
        // also fails if the bank holds none or more than one.
        assertEquals(backend.state.dashboard.cards.getValue(session.phone).single().pan, clipboard.primaryClip!!.getItemAt(0).text.toString())
        val banks = session.waitFor("the banks' apps") {
            (main.screen as? ThirdPartyBanksDialog)?.dialog?.window?.decorView?.takeIf { it.find("Kaspi.kz") != null }
        }
        // A bank with no registered activity is left out of the list.
        assertNull(banks.find("Halyk Homebank"))
        banks.find("Kaspi.kz")!!.press()
        // last() drains the queue and keeps the newest start, which must be the bank app's launch.
        val started = generateSequence { shadowOf(session.app).nextStartedActivity }.last()
        assertEquals("kz.kaspi.mobile", started.component?.packageName)
    }
}
