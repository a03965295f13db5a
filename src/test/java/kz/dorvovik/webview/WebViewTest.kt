package kz.dorvovik.webview

import android.webkit.WebView
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.notifications.presentation.fragments.NotificationsFragment
import kz.dorvovik.screen
import kz.dorvovik.webview.presentation.fragment.WebViewFragment
import kz.dorvovik.webview.presentation.fragment.WebViewInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** A promo page in the in-app web view: loaded with the user's token; its JS bridge navigates and asks for the PIN. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class WebViewTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    private val page = "https://gateway.example/promo/new-year"

    @Test
    fun thePageGetsTheTokenAndItsBridgeNavigatesAndAsksForThePin() {
        val main = session.unlock()
        // the link a promo showcase sends
        main.navController.navigate(ActionParser.parseNavigationUri(Action("WEB_VIEW_PAGE", mapOf("url" to page, "titlekey" to "ny2023_page_title"))))
        val screen = session.waitFor("the web page") { main.screen as? WebViewFragment }
        val web = shadowOf(screen.requireView().findViewById<WebView>(R.id.wv_web_view))
        assertEquals(page, web.lastLoadedUrl)
        // the token the bank issued at log-in goes with the page
        val token = GlobalContext.get().get<UserRepository>().getAccessToken()
        assertEquals("Bearer $token", web.lastAdditionalHttpHeaders["Authorization"])
        assertTrue(backend.state.auth.accessTokens.containsKey(token))

        // the page's token expired: through the bridge the app registers, it asks for the PIN and then opens the page again
        (web.getJavascriptInterface("AndroidFunction") as WebViewInterface).refreshAccessToken()
        session.typePin(main)
        val next = session.openMain()
        val reopened = session.waitFor("the page after the PIN") { next.screen as? WebViewFragment }
        val again = shadowOf(reopened.requireView().findViewById<WebView>(R.id.wv_web_view))
        assertEquals(page, again.lastLoadedUrl)
        assertEquals("true", reopened.requireArguments().getString("arg_send_token"))

        // a button of the page leads into the app
        (again.getJavascriptInterface("AndroidFunction") as WebViewInterface)
            .onHistoryOperationsClick("https://deeplink.example/?page=NOTIFICATION_ITEMS&arg_category_id=1&arg_category_title=Operations")
        session.waitFor("the page it leads to") { next.screen as? NotificationsFragment }
    }
}
