package kz.dorvovik.dashboard

import android.os.Looper
import android.view.View
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.dashboard.presentation.fragments.DashboardFragment
import kz.dorvovik.dashboard.presentation.fragments.StubCreatingFragment
import kz.dorvovik.dashboard.presentation.fragments.StubFragment
import kz.dorvovik.find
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

/** The home tab (D1): the bank's stubs over it. */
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
        // the account is ready: the next check shows it done
        backend.state.dashboard.stub = "NONE"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val done = session.waitFor("the account created") { (home.childFragmentManager.shown().lastOrNull() as? StubCreatingFragment)?.view?.find(home.getString(R.string.status_created_title)) }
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
}
