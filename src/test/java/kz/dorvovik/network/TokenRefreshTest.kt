package kz.dorvovik.network

import android.view.View
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import java.math.BigDecimal
import kotlin.concurrent.thread
import kz.dorvovik.common.impl.model.common.RoundedValue
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.database.local.entity.dashboard.DashboardBalanceItemLocal
import kz.dorvovik.find
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.notifications.presentation.fragments.NotificationsCategoriesFragment
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** A refused access token is refreshed and the call goes on; a refused refresh logs out. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class TokenRefreshTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aRefusedTokenIsRefreshedAndTheCallGoesOn() {
        val main = session.unlock()
        val user = GlobalContext.get().get<UserRepository>()
        val (access, refresh) = user.getAccessToken() to user.getRefreshToken()
        // the bank lets the access token expire
        backend.state.auth.accessTokens.remove(access)
        main.bottomNavigation.findViewById<View>(R.id.navigation_notifications).performClick()
        val tab = session.waitFor("the notifications tab") { main.screen as? NotificationsCategoriesFragment }
        session.waitFor("the categories") { tab.view?.find("Operations") }
        assertNotEquals(access, user.getAccessToken())
        // a call refused before the refresh may refresh once more: the tokens that the app ends with
        session.waitFor("the app's token known to the bank") { backend.state.auth.accessTokens[user.getAccessToken()] == session.phone }
        assertEquals(session.phone, backend.state.auth.refreshTokens[user.getRefreshToken()])
        assertFalse(refresh in backend.state.auth.refreshTokens)
    }

    @Test
    fun aRefusedRefreshLogsOutAndWipesTheDashboardCache() {
        val main = session.unlock()
        val user = GlobalContext.get().get<UserRepository>()
        val cache = GlobalContext.get().get<DashboardDatabaseImpl>()
        // a balance that the home cached
        val balance = RoundedValue("150 000.00 ₸", BigDecimal("150000.00"))
        thread { cache.getDashboardDao().insertBalanceItem(DashboardBalanceItemLocal(0, balance, null, balance, null)) }.join()
        // the bank ends the session
        backend.state.auth.accessTokens.clear()
        backend.state.auth.refreshTokens.clear()
        main.bottomNavigation.findViewById<View>(R.id.navigation_notifications).performClick()
        session.waitFor("the log-out") { user.getAccessToken().isEmpty() && user.getRefreshToken().isEmpty() }
        assertEquals(0, cache.openHelper.readableDatabase.query("SELECT * FROM dashboard_balance_item").use { it.count })
    }
}
