/*
 * One Robolectric test that withdraws the whole bonus balance from the bonus screen and then
 * checks both backend balances, on a backend that no other test class shares. It opens the screen
 * through the parsed BONUS action and waits for the balance. It then lets more than a second pass
 * on the main looper so the withdraw button takes the tap, and confirms in the sheet that the
 * button opens.
 */
package kz.dorvovik.bonus

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import java.math.BigDecimal
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.bonus.presentation.BonusMainFragment
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.find
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The bonuses withdrawn to the account (a stand-in of its own: the withdrawal changes the bonus history). */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h2000dp")
class BonusWithdrawTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun bonusesWithdrawnGoToTheAccount() {
        val main = session.unlock()
        main.navController.navigate(ActionParser.parseNavigationUri(Action("BONUS", null)))
        val bonus = session.waitFor("the bonus screen") { main.screen as? BonusMainFragment }
        val page = bonus.requireView()
        session.waitFor("the balance") { page.find("3 500.00") }
        // The app's buttons ignore a tap within a second of the last one, so the clock moves 1100
        // ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        page.findViewById<View>(R.id.withdraw_button).performClick()
        // The sheet lives in its own dialog window, so it is looked up by tag and searched from
        // that window's decor view rather than from the page.
        val sheet = session.waitFor("the withdrawal sheet") {
            (bonus.childFragmentManager.findFragmentByTag("BonusWithdrawBottomDialog") as? DialogFragment)?.dialog?.window?.decorView
        }
        assertTrue(sheet.find("Rate: 1.00") != null)
        sheet.findViewById<View>(R.id.confirm_button).performClick()
        session.waitFor("the success message") { main.window.decorView.find(main.getString(R.string.bonus_withdraw_done_title)) }
        // signum checks for zero whatever the scale, whereas equals on BigDecimal would compare
        // the scale as well.
        assertEquals(0, backend.state.bonus.balances.getValue(session.phone).signum())
        // 150000.00 on the account plus the 3500.00 of bonuses moved onto it; equals on BigDecimal
        // needs the same two decimals.
        assertEquals(BigDecimal("153500.00"), backend.state.dashboard.balances.getValue(session.phone))
    }
}
