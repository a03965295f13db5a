/*
 * Robolectric tests of putting the card into the device wallet, an in-memory Wallet whose tokens
 * and default token are emptied before each test. One test adds the card from the card tab and
 * removes it again. The other adds it from the first-card welcome and then moves on to top-up.
 * Checks compare the wallet's tokens with the ones the backend issued for the card, and read the
 * toast the app shows.
 */
package kz.dorvovik.card

import android.view.View
import com.google.android.gms.tapandpay.Wallet
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.card.presentation.fragment.CardFirstTimeFragment
import kz.dorvovik.card.presentation.fragment.CardFragment
import kz.dorvovik.card.presentation.viewmodel.GooglePayViewModel
import kz.dorvovik.topup.presentation.fragment.TopupMainFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/** The card in Google Pay and the first-card welcome, with the device's wallet in memory. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GooglePayTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @Before
    fun emptyWallet() {
        // The wallet is a global object, so tokens one test pushes would otherwise stay for the
        // next.
        Wallet.tokens.clear()
        Wallet.defaultToken = null
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    /**
     * Read again on every access so that it sees tokens issued during the test.
     */
    private val bankCard get() = backend.state.dashboard.cards.getValue(session.phone).single()

    @Test
    fun addTheCardToGooglePayAndRemoveIt() {
        val main = session.unlock()
        val view = session.cardTab(main)
        // the wallet looked up and its tokens read before the user's tap (a list read after the
        // push would show the add button again)
        val googlePay = CardFragment::class.java.getDeclaredField("googlePayViewModel\$delegate").apply { isAccessible = true }.get(main.screen) as Lazy<*>
        // Reflection reaches the delegate behind the fragment's view model property; reading its
        // value creates the view model if the fragment has not yet done so.
        session.waitFor("the wallet's tokens") { (googlePay.value as GooglePayViewModel).tokenListView.isInitialized }
        session.waitFor("the add button") { view.findViewById<View>(R.id.google_pay_button).takeIf { it.isShown } }.tapLater()
        session.waitFor("the card in Google Pay", 40) { view.findViewById<View>(R.id.card_two).takeIf { it.isShown } }
        // the token that the bank issued is in the wallet, made its default one
        assertEquals(bankCard.tokens.last(), Wallet.tokens.single().issuerTokenId)
        // 3344 is the end of the card number that the card tab shows.
        assertEquals("3344", Wallet.tokens.single().lastDigits)
        assertEquals(bankCard.tokens.last(), Wallet.defaultToken)
        assertEquals(main.getString(R.string.app_select_token_success), ShadowToast.getTextOfLatestToast())

        // A tap on text_one takes the card out of the wallet, which brings the add button back.
        view.findViewById<View>(R.id.text_one).tapLater()
        session.waitFor("the add button again") { view.findViewById<View>(R.id.google_pay_button).takeIf { it.isShown } }
        assertTrue(Wallet.tokens.isEmpty())
        assertEquals(main.getString(R.string.app_delete_token_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFirstCardWelcomeAddsTheCardToGooglePayThenGoesToTopUp() {
        val main = session.unlock()
        // a card was just issued
        GlobalContext.get().get<UserRepository>().shouldShowFirstCard = true
        // Tapped directly rather than through cardTab, which would wait for the card screen's menu
        // that the welcome replaces.
        main.bottomNavigation.findViewById<View>(R.id.cardFragment).performClick()
        val welcome = session.waitFor("the first-card welcome") { main.screen as? CardFirstTimeFragment }
        session.waitFor("its add button") { welcome.view?.findViewById<View>(R.id.google_pay_button_view)?.takeIf { it.isShown } }.tapLater()
        // the token that the bank issued for the card is in the wallet
        session.waitFor("the card in the wallet") { Wallet.tokens.singleOrNull()?.issuerTokenId?.takeIf { it == bankCard.tokens.lastOrNull() } }
        // findExact picks the view whose whole text is the top-up label.
        welcome.requireView().findExact(main.getString(R.string.first_card_top_up))!!.tapLater()
        session.waitFor("the top-up screen") { main.screen as? TopupMainFragment }
    }
}
