/*
 * Drives the profile tab end to end under Robolectric, against one backend rule that the whole
 * class shares, and checks what the tab shows, where its rows lead, and that each setting reaches
 * the bank or the device: language, push, night mode, biometric log-in, support links and log-out.
 * Each test unlocks through the session and then reaches the tab with openProfile. openProfile
 * clicks the tab bar item, and profileView waits until the settings fragment is the screen and one
 * second of main-looper time has passed. Tests that restart the app take the splash intent from
 * restarted and start it again through reopen or the session.
 */
package kz.dorvovik.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import com.google.android.material.switchmaterial.SwitchMaterial
import java.lang.ref.WeakReference
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.feature_locale.Language
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.SplashActivity
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.extensions.formatPhoneNumber
import kz.dorvovik.screen
import kz.dorvovik.settings.presentation.SettingsFragment
import kz.dorvovik.settings.presentation.language.LanguageDialogFragment
import kz.dorvovik.shown
import kz.dorvovik.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The profile tab and its settings, reached through the PIN unlock and the tab bar. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Stopping Koin after each test clears the global container, so the next test's session starts
     * with none.
     */
    @After
    fun koinDown() = stopKoin()

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own session on
     * the shared backend.
     */
    private val session = AppSession(backend)

    /**
     * The default unlocks first; callers that already hold a main activity, as after reopen, pass
     * it in instead, so no second unlock is made.
     */
    private fun openProfile(main: MainActivity = session.unlock()): Pair<MainActivity, View> {
        main.bottomNavigation.findViewById<View>(R.id.settingsFragment).performClick()
        return main to profileView(main)
    }

    /** The profile's view, once its rows take taps (each takes one tap a second). */
    private fun profileView(main: MainActivity): View {
        // Waits until the main activity's current screen is the settings fragment.
        val profile = session.waitFor("the profile tab") { main.screen as? SettingsFragment }
        // Advancing the paused main looper by a second lets the rows' tap limit lapse, so the
        // click made right after is not dropped as too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return profile.requireView()
    }

    @Test
    fun theProfileShowsThePhoneVersionAndStatusAndItsRowsLeadOn() {
        // The phone is added to the linked list before the tab opens, so the bank reports a linked
        // mobile balance, which the switch below must show as on.
        backend.state.attachBalance.linked += session.phone
        val (main, view) = openProfile()
        val user = GlobalContext.get().get<UserRepository>()
        // Formatting with the app's own formatPhoneNumber makes the comparison independent of the
        // display format.
        assertEquals(session.phone.formatPhoneNumber(), view.findViewById<TextView>(R.id.password_text).text.toString())
        // The !! fails the test if no view shows "v" followed by the repository's app version.
        view.find("v${user.getAppVersion()}")!!
        // the status card, from the role that the bank holds
        session.waitFor("the status card") { view.find(main.getString(R.string.settings_full_verify_title)) }
        // the mobile-balance block: the linked balance that the bank holds
        val mobile = session.waitFor("the mobile balance") { view.findViewById<SwitchMaterial>(R.id.mobile_balance_switch).takeIf { it.isShown && it.isChecked } }
        // While the balance is linked, the switch's label is the detach text.
        assertEquals(main.getString(R.string.settings_key_detach_balance), mobile.text.toString())
        // The amount is searched only inside the balance layout, so the same text elsewhere on
        // screen cannot satisfy it.
        view.findViewById<View>(R.id.balance_layout).find("2 450")!!

        // Each pair is a row and the navigation destination that its tap must reach.
        for ((row, screen) in listOf(R.id.account_text to R.id.personalDataFragment,
            R.id.referral_text to R.id.referralFragment, R.id.offer_text to R.id.baseWebViewFragment)) {
            // profileView is called in each round, so the one-second wait runs before every click
            // and the view is read afresh after the pop.
            profileView(main).findViewById<View>(row).performClick()
            session.waitFor("the row's screen") { main.navController.currentDestination?.id == screen }
            // Popping back returns to the profile tab for the next row.
            main.navController.popBackStack()
        }
    }

    @Test
    fun aLanguageChosenIsSavedWithTheBankAndTheAppRestartsInIt() {
        val (main, view) = openProfile()
        view.findViewById<View>(R.id.language_text).performClick()
        // The language dialog is looked up under tag "1" in the child fragment manager of the
        // current screen.
        val dialog = session.waitFor("the languages") { main.screen?.childFragmentManager?.findFragmentByTag("1") as? LanguageDialogFragment }
        // The option is found by the language's server value as its text.
        session.waitFor("Kazakh") { dialog.dialog?.window?.decorView?.find(Language.KZ.serverValue) }.tap()
        // Choosing a language restarts the app through the splash, and restarted takes that intent
        // from the started activities.
        val restart = restarted()
        // The bank stores the choice for this phone as "KZ".
        assertEquals("KZ", backend.state.settings.of(session.phone).language)
        // the texts now come from the bank's Kazakh strings
        val kazakh = backend.state.locale.strings.getValue("kk").getValue("pin_create_pin")
        // The app's own string lookup must now return that text.
        session.waitFor("the Kazakh strings") { main.getString(R.string.pin_create_pin) == kazakh }
        val pin = session.start(restart)
        // The restarted app's PIN screen must show the same Kazakh title.
        session.waitFor("the PIN screen in Kazakh") { pin.findViewById<TextView>(R.id.title)?.text?.toString() == kazakh }
    }

    @Test
    fun pushOffThenOnIsHeldByTheBankAndReadBack() {
        val (_, view) = openProfile()
        // One click flips the push setting; the restart and reopen that follow check that the bank
        // kept it off.
        view.findViewById<SwitchMaterial>(R.id.push_switch).performClick()
        // restarted waits for the splash intent, reopen starts it and types the PIN, and
        // openProfile is given the new main activity.
        val (_, again) = openProfile(reopen(restarted()))
        assertFalse(backend.state.settings.of(session.phone).pushEnabled)
        val push = again.findViewById<SwitchMaterial>(R.id.push_switch)
        assertFalse(push.isChecked)
        // A second click turns push back on for the next round.
        push.performClick()
        val (main, last) = openProfile(reopen(restarted()))
        assertTrue(backend.state.settings.of(session.phone).pushEnabled)
        // the screen shows what the bank sends back, once its settings are read
        val pushOn = last.findViewById<SwitchMaterial>(R.id.push_switch)
        // The status card shows once the bank's data has been read.
        session.waitFor("the status card") { last.find(main.getString(R.string.settings_full_verify_title)) }
        // The pause is in wall-clock time, which the paused main looper's clock does not advance.
        Thread.sleep(300)
        // Waiting for the switch to be checked rejects a value shown before the settings arrive.
        session.waitFor("the settings read") { pushOn.isChecked }
    }

    @Test
    fun darkModeOnDarkensTheAppAndOffLightensItAgain() {
        // var, because every change of mode makes a new activity and view that replace these.
        var (main, view) = openProfile()
        try {
            // The first round turns night on and the second turns it off, each starting from the
            // activity left by the round before.
            for (night in listOf(Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO)) {
                val before = main
                // Other tests' activities are dropped from AppCompat's list before each change, so
                // only this one is recreated.
                onlyThisActivityOnAppCompatsList(before)
                // the activity made again by AppCompat, as Robolectric's controller of it holds it
                val controller = ShadowActivity::class.java.getDeclaredField("controller")
                    .apply { isAccessible = true }.get(shadowOf(before)) as ActivityController<*>
                view.findViewById<SwitchMaterial>(R.id.night_mode_switch).performClick()
                // Waits for a different instance that is at least resumed as the controller's
                // current activity.
                main = session.waitFor("the app made again") { (controller.get() as MainActivity).takeIf { it !== before && it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) } }
                view = profileView(main)
                // made again once, in the other mode, and the switch shows it
                assertSame(main, controller.get())
                // The mask keeps only the night bits of the new configuration.
                assertEquals(night, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                assertEquals(night == Configuration.UI_MODE_NIGHT_YES, view.findViewById<SwitchMaterial>(R.id.night_mode_switch).isChecked)
                // the screen's ground: dark at night, light by day
                assertEquals(night == Configuration.UI_MODE_NIGHT_YES, ColorUtils.calculateLuminance((view.background as ColorDrawable).color) < 0.5)
            }
        } finally {
            // The default night mode is static, so it is reset in finally to keep it out of later
            // tests, even after a failure.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * AppCompat makes again every activity on its (static) list of active ones when the night mode
     * changes; Robolectric never destroys the activities of the tests before this one, so they are
     * still on it and would all start again: the list keeps [activity] alone.
     */
    private fun onlyThisActivityOnAppCompatsList(activity: MainActivity) {
        // mHost is the field of AppCompat's delegate implementation that holds its activity; it
        // matches delegates to the activity below.
        val host = Class.forName("androidx.appcompat.app.AppCompatDelegateImpl").getDeclaredField("mHost").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val active = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>
        // The edit holds AppCompat's own lock for this list, so it does not interleave with
        // AppCompat's uses of it.
        synchronized(AppCompatDelegate::class.java.getDeclaredField("sActivityDelegatesLock").apply { isAccessible = true }.get(null)!!) {
            // A reference is kept only if its delegate is this activity's, or is a delegate
            // implementation whose host is this activity; cleared references and every other
            // delegate are removed.
            active.removeAll { ref -> ref.get().let { it !== activity.delegate && (it == null || !host.declaringClass.isInstance(it) || host.get(it) !== activity) } }
        }
    }

    /** The app started again from [intent] and unlocked with the PIN. */
    private fun reopen(intent: Intent): MainActivity {
        // The PIN is typed on the started activity, and openMain then gives the main activity
        // reached after the unlock.
        session.typePin(session.start(intent))
        return session.openMain()
    }

    @Test
    fun biometricLogInTurnedOnIsOfferedByThePinScreenAndOffNoLonger() {
        // Robolectric's biometric manager shadow is set to report that the device can
        // authenticate.
        Shadow.extract<ShadowBiometricManager>(session.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val (_, view) = openProfile()
        val switch = view.findViewById<SwitchMaterial>(R.id.biometric_switcher)
        assertFalse(switch.isChecked)
        switch.performClick()
        // With the switch on, a fresh start must offer the biometric prompt.
        assertTrue(biometricPromptAtNextStart())

        // biometricPromptAtNextStart has already typed the PIN, so openMain can be used directly.
        val (_, again) = openProfile(session.openMain())
        val switchAgain = again.findViewById<SwitchMaterial>(R.id.biometric_switcher)
        assertTrue(switchAgain.isChecked)
        switchAgain.performClick()
        // With the switch off, the next start offers no prompt.
        assertFalse(biometricPromptAtNextStart())
    }

    /** Starts the app anew, types the PIN and tells whether its PIN screen showed the biometric prompt. */
    private fun biometricPromptAtNextStart(): Boolean {
        val next = session.start(session.launcher())
        // Takes the newest shown PinFragment once it is resumed, since the prompt is looked for
        // among its child fragments.
        val pin = session.waitFor("the PIN screen") { next.supportFragmentManager.shown().lastOrNull { it is PinFragment }?.takeIf { it.isResumed } }
        // Idling the main looper runs posted work, such as the prompt being shown, before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        // The biometric library's fragment under this tag marks the prompt as shown.
        val offered = pin.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null
        // The PIN is typed whether or not the prompt showed, so the app ends unlocked for the next
        // step.
        session.typePin(next)
        return offered
    }

    @Test
    fun supportOpensTheWhatsAppChatOrTheTelegramStorePage() {
        val (_, view) = openProfile()
        // WhatsApp is installed, Telegram is not; the Play Store is
        val apps = shadowOf(session.app.packageManager)
        // Each pair registers an activity of that package for VIEW intents with that scheme; the
        // messenger's package gets none, so its row must fall back to the store.
        for ((app, scheme) in listOf("com.whatsapp" to "whatsapp", "com.android.vending" to "market")) {
            val handler = ComponentName(app, "$app.Main")
            apps.addActivityIfNotPresent(handler)
            apps.addIntentFilterForActivity(handler, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        // With checkActivities on, starting an activity that no registered handler resolves
        // throws, so each link must match a handler added above.
        shadowOf(session.app).checkActivities(true)
        val started = shadowOf(session.app)
        // Drains the queue of started activities, so the reads below see only what the support
        // rows start.
        generateSequence { started.nextStartedActivity }.count()

        view.findViewById<View>(R.id.feedback_whats_app_text).performClick()
        // nextStartedActivity gives the earliest start still in the queue.
        val chat = started.nextStartedActivity.data!!
        assertEquals("whatsapp", chat.scheme)
        // The phone parameter must be the number taken from the app's strings.
        assertEquals(session.app.getString(R.string.whats_app_phone_number), chat.getQueryParameter("phone"))
        view.findViewById<View>(R.id.feedback_telegram_text).performClick()
        // Without the messenger installed, its row opens the store's details page for its package.
        assertEquals("market://details?id=org.telegram.messenger", started.nextStartedActivity.data.toString())
    }

    @Test
    fun logOutEndsTheSessionWipesTheTokensAndTheCacheAndReturnsToTheLogIn() {
        val main = session.unlock()
        val cache = GlobalContext.get().get<DashboardDatabaseImpl>()
        // Counts the rows of the dashboard balance table through the Room helper; use closes the
        // cursor.
        fun cached() = cache.openHelper.readableDatabase.query("SELECT * FROM dashboard_balance_item").use { it.count }
        // Waiting for a filled cache makes the zero after log-out show a wipe rather than a cache
        // that was never filled.
        session.waitFor("the home's balance cached") { cached() > 0 }
        val (_, view) = openProfile(main)
        val user = GlobalContext.get().get<UserRepository>()
        // The refresh token is read before log-out so that the bank's list can be checked for it
        // afterwards.
        val refresh = user.getRefreshToken()
        view.findViewById<View>(R.id.exit_text).performClick()
        val splash = restarted()
        // The bank's log-off list must be exactly this phone.
        assertEquals(listOf(session.phone), backend.state.settings.loggedOff)
        assertFalse(refresh in backend.state.auth.refreshTokens)
        assertEquals("", user.getAccessToken())
        assertEquals(0, cached())
        // After the restart, the topmost fragment of the splash must be the log-in screen.
        assertTrue(session.start(splash).supportFragmentManager.fragments.last() is AuthFragment)
    }

    /** The splash that the app restarts from. */
    private fun restarted(): Intent = session.waitFor("the restart") {
        // Reads started activities in order and discards the others until one targets the splash;
        // the wait repeats until the restart has been started.
        generateSequence { shadowOf(session.app).nextStartedActivity }.firstOrNull { it.component?.className == SplashActivity::class.java.name }
    }
}
