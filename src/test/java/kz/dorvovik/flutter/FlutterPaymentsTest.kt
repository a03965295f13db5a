/*
 * Adds a FLUTTER_PAYMENTS button to the first home section, taps it, and checks the Flutter side
 * through the app's SimplyFlutterEngine. It checks that Dart is running, that the engine is the
 * one cached as flutter_engine, and that the app_method channel received the access token and the
 * language. The test then plays Dart's part with callFromDart: it asks for headers and, after the
 * backend forgets the token, for a refresh. The refresh leads to the PIN screen, and after the PIN
 * the module reopens and receives a new token that the backend maps to the same phone.
 */
package kz.dorvovik.flutter

import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.backend.DashboardState
import kz.dorvovik.find
import kz.dorvovik.flutter.main.FlutterPayments
import kz.dorvovik.flutter.main.SimplyFlutterEngine
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.screen
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The Flutter payments module: the cached engine started, the token and language passed, a new PIN on expiry. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FlutterPaymentsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun theModuleGetsTheTokenAndLanguageAndAFreshTokenAfterThePin() {
        val sections = backend.state.dashboard.sections.getValue(session.phone)
        // The first section is replaced with a copy whose buttons add Pay bills, leading to the
        // FLUTTER_PAYMENTS page.
        sections[0] = DashboardState.Section(1, sections[0].title, 1, sections[0].buttons + ("Pay bills" to "FLUTTER_PAYMENTS"))
        val main = session.unlock()
        session.waitFor("the home tab's buttons") { main.screen?.view?.find("Pay bills") }.tap()
        session.waitFor("the Flutter screen") { main.screen as? FlutterPayments }
        val engine = GlobalContext.get().get<SimplyFlutterEngine>()
        val dart = engine.flutterEngine.dartExecutor
        assertTrue(dart.isExecutingDart)
        assertSame(engine.flutterEngine, FlutterEngineCache.getInstance().get("flutter_engine"))
        val user = GlobalContext.get().get<UserRepository>()
        val token = user.getAccessToken()
        // Only each call's method name and arguments are compared, and the list's order shows that
        // the token is sent before the language.
        val sent = dart.sentTo("app_method").map { it.method to it.arguments }
        assertEquals(listOf("refreshAccessToken" to token, "refreshCurrentLanguage" to "en"), sent)

        // the Dart side asks for its headers, then finds the token expired and asks for a new one
        var headers: Any? = null
        dart.callFromDart("app_method", MethodCall("getApiHeaders", null), object : MethodChannel.Result {
            // Dart's reply is captured from success while errors are ignored, so a failed call
            // leaves headers null and the cast below throws.
            override fun success(result: Any?) { headers = result }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = Unit
            override fun notImplemented() = Unit
        })
        assertEquals("Bearer $token", (headers as Map<*, *>)["Authorization"])
        // Removing the token from the backend's map makes the refresh find it no longer valid.
        backend.state.auth.accessTokens.remove(token)
        dart.callFromDart("app_method", MethodCall("refreshAccessToken", null), object : MethodChannel.Result {
            override fun success(result: Any?) = Unit
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = Unit
            override fun notImplemented() = Unit
        })
        // The refresh ends in a new PIN prompt rather than a silent renewal.
        session.waitFor("the PIN screen") { main.screen as? PinFragment }
        session.typePin(main)
        val next = session.openMain()
        session.waitFor("the Flutter screen again") { next.screen as? FlutterPayments }
        // Takes the latest refreshAccessToken call and keeps its argument only if it differs from
        // the old token; otherwise takeIf gives null and waitFor keeps trying.
        val fresh = session.waitFor("a fresh token passed") {
            dart.sentTo("app_method").lastOrNull { it.method == "refreshAccessToken" }?.arguments?.takeIf { it != token }
        }
        assertNotEquals(token, fresh)
        // The fresh token must be one the backend issued for this same phone.
        assertEquals(session.phone, backend.state.auth.accessTokens[fresh])
    }
}
