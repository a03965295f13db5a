package kz.dorvovik.dashboard

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.dashboard.presentation.fragments.StubCreatingFragment
import kz.dorvovik.dashboard.presentation.fragments.StubFragment
import kz.dorvovik.find
import kz.dorvovik.presentation.utils.SumUtils
import kz.dorvovik.screen
import kz.dorvovik.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The home tab: the bank's stubs over it; pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DashboardTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun theBanksStubsCoverTheHome() {
        backend.state.dashboard.stub = "ACCOUNT_CREATION"
        backend.state.dashboard.stubSeconds = 1
        val home = session.unlock().screen as DashboardFragment
        session.waitFor("the account-creating stub") { home.childFragmentManager.shown().lastOrNull() as? StubCreatingFragment }
        // the account is ready: the next check (a second on, after the one on its way) shows it done
        backend.state.dashboard.stub = "NONE"
        val done = session.waitFor("the account created") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (home.childFragmentManager.shown().lastOrNull() as? StubCreatingFragment)?.view?.find(home.getString(R.string.status_created_title)) }
        assertEquals(View.VISIBLE, done.visibility)
    }

    @Test
    fun theMaintenanceStubShowsWhatTheBankSays() {
        backend.state.dashboard.stub = "TIMED"
        backend.state.dashboard.stubSeconds = 30
        val home = session.unlock().screen as DashboardFragment
        val stub = session.waitFor("the maintenance stub") { home.childFragmentManager.shown().lastOrNull() as? StubFragment }
        session.waitFor("its text") { stub.view?.find("Technical works") }
    }

    /**
     * A user's pull on [layout]: the finger drags it down from the top and lets go, and the spinner
     * starts; its settling animation ends only when drawn, which Robolectric doesn't do, and that
     * end hands the refresh on to the app's listener: it is called as it would be then. (The
     * home's first loads may still be coming back and stop the spinner at once.)
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        val start = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val pixels = layout.height * 2 / 3
        fun touch(action: Int, y: Float) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + pixels * step / 10)
        touch(MotionEvent.ACTION_UP, 10f + pixels)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun pullToRefreshShowsTheBalanceThatChanged() {
        val home = session.unlock().screen as DashboardFragment
        val shown = { value: String -> SumUtils.buildSpannableSum(home.requireContext(), BigDecimal(value)).toString() }
        session.waitFor("the balance") { home.view?.find(shown("150000.00")) }
        // money came in at the bank
        backend.state.dashboard.balances[session.phone] = BigDecimal("198765.40")
        pullToRefresh(home.binding.refreshLayout)
        session.waitFor("the new balance") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); home.view?.find(shown("198765.40")) }
        session.waitFor("the spinner gone") { !home.binding.refreshLayout.isRefreshing }
    }
}
