/*
 * Checks routing without starting any screen. It inflates the main activity's navigation graph
 * with navigators that only create destinations, then matches links against that graph. For each
 * Action, the link comes from ActionParser.getNavigationString. The test then checks the
 * destination's class-name suffix and checks that each parameter comes back out of matchingArgs in
 * the same string form. The deepLink_* resource strings and a history link are matched the same
 * way, and the second test checks that a URL with its own query string arrives whole.
 */
package kz.dorvovik.feature_mainpage

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** The links that the app sends (ActionParser's pages, the deepLink_* strings) reach their screens with their arguments. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeepLinkRoutingTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    // MainActivity's graph, read with navigators that only name the screens
    private val graph = NavInflater(app, NavigatorProvider().apply {
        // The graph navigator lets nested graph elements inflate, and both the fragment and the
        // dialog tags get Screens, so dialog destinations also come back as
        // FragmentNavigator.Destination and the casts below hold.
        addNavigator(NavGraphNavigator(this))
        addNavigator("fragment", Screens())
        addNavigator("dialog", Screens())
    }).inflate(MainActivity().getNavGraphResId())

    /**
     * Navigator requires the Name annotation, but the provider above is given names explicitly, so
     * one class serves both tags.
     */
    @Navigator.Name("fragment")
    private class Screens : Navigator<FragmentNavigator.Destination>() {
        // Only destinations are needed, because matching a link reads the graph and never
        // navigates.
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    /**
     * The !! makes a link that matches nothing fail the test at once.
     */
    private fun open(link: String) = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build())!!

    @Test
    fun eachPageOpensItsScreen() {
        val pages = mapOf(
            Action("NOTIFICATION_CATEGORIES", null) to "NotificationsCategoriesFragment",
            Action("NOTIFICATION_ITEMS", mapOf("arg_category_id" to "2", "arg_category_title" to "Offers")) to "NotificationsFragment",
            Action("CARD", null) to "card.presentation.fragment.CardFragment",
            Action("CARD_CHANGE_PIN", mapOf("arg_card_uid" to "c1", "arg_card_pin" to "true")) to "PinSetFragment",
            Action("LIMITS", mapOf("arg_card_uid" to "c1")) to "LimitsFragment",
            Action("SET_LIMIT_OTP", mapOf("arg_max_fail" to "3", "arg_otp_life_time" to "60.0")) to "SetLimitOtpFragment",
            Action("PAYMENT", mapOf("arg_merchant_id" to "42")) to "PaymentFragment",
            Action("WEB_VIEW_PAGE", mapOf("url" to "https://cards.example/document/x/-", "titlekey" to "t")) to "webview.presentation.fragment.WebViewFragment",
            Action("WEBVIEW", mapOf("arg_title" to "Terms", "arg_launch_url" to "https://cards.example/terms")) to "BaseWebViewFragment",
            Action("PINCODE", mapOf("arg_pin_mode" to "pin_mode_auth", "arg_deepLink" to "https://deeplink.example/?page=FLUTTER_PAYMENTS")) to "PinFragment",
            Action("SAVE_CARD_DELETE", mapOf("arg_expired" to "true")) to "DeleteCardDialog",
            Action("NEW_VIRTUAL_CARD_WHY", null) to "IssueWhyCardFragment",
        )
        for ((action, screen) in pages) {
            val match = open(ActionParser.getNavigationString(action))
            // endsWith lets the map give either a simple class name or, as for CardFragment and
            // WebViewFragment, a longer dotted suffix.
            assertEquals(action.page, true, (match.destination as FragmentNavigator.Destination).className.endsWith(screen))
            // each parameter arrives typed as the screen reads it
            for ((key, value) in action.params.orEmpty()) {
                // WEB_VIEW_PAGE's url and titlekey params arrive under the argument names
                // arg_launch_url and arg_title_key; every other key is its own argument name.
                val argument = mapOf("url" to "arg_launch_url", "titlekey" to "arg_title_key")[key] ?: key
                // Values are compared as strings, so typed arguments must print back exactly: a
                // float 60 prints as 60.0, which is why arg_otp_life_time is given that way, and
                // the boolean arg_card_pin prints as true.
                assertEquals("${action.page} $key", value, match.matchingArgs!!.get(argument).toString())
            }
        }
        val strings = mapOf(
            R.string.deepLink_MAIN to "DashboardFragment",
            R.string.deepLink_TOPUP to "TopupMainFragment",
            R.string.deepLink_TRANSFER to "TransferSelectFragment",
            R.string.deepLink_REFERRAL to "ReferralFragment",
            R.string.deepLink_Scan_Doc to "InitScanDocumentFragment",
        )
        for ((link, screen) in strings) {
            val destination = open(app.getString(link)).destination as FragmentNavigator.Destination
            assertEquals(app.getString(link), true, destination.className.endsWith(screen))
        }
        // This link is checked by destination id rather than class name; its page value carries a
        // second question mark and an empty historyItem.
        assertEquals(R.id.historyFragment, open("https://bank.example/?page=HISTORY?historyItem=").destination.id)
    }

    @Test
    fun aLinkWithItsOwnQueryArrivesWhole() {
        // The URL's own ? and & must survive being placed inside the outer link, or lang and v
        // would be read as separate parameters.
        val url = "https://cards.example/terms?lang=ru&v=2"
        val match = open(ActionParser.getNavigationString(Action("WEBVIEW", mapOf("arg_title" to "Terms", "arg_launch_url" to url))))
        assertEquals(url, match.matchingArgs!!.get("arg_launch_url").toString())
    }
}
