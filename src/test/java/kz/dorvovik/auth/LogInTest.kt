/*
 * Walks a new user's log-in on a fresh install under Robolectric, against one BackendUp backend
 * shared by the class. The way runs through the onboarding pages and the phone field, then an SMS
 * code or a password, up to the create-PIN screen; in one test it goes on to the PIN itself and
 * the start of MainActivity. Each test reaches the code or password screen through logInWith. It
 * then reads what the backend recorded (codes sent, passwords, tokens issued) and types it.
 * Screens are checked through the fragment in fragmentContainer and the visible texts. waitFor
 * advances frames until a condition holds, because the backend answers on its own threads.
 */
package kz.dorvovik.auth

import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.StartTest
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.auth.presentation.fragments.AuthOtpFragment
import kz.dorvovik.auth.presentation.fragments.PasswordFragment
import kz.dorvovik.backend.SessionState
import kz.dorvovik.common.impl.model.common.Action
import kz.dorvovik.common.impl.model.common.ActionParser
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.fragments.OnboardingFragment
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.utils.PinEntryEditText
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

/** A new user's way in on a fresh install: the onboarding, then a log-in by SMS code or password, up to PIN creation. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class LogInTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()

        /**
         * In these tests the backend answers PHONE with an SMS code and PASSWORD_PHONE with a
         * password screen. logInWith drops the leading 77 of both.
         */
        private const val PHONE = "77011234567"
        private const val PASSWORD_PHONE = "77077654321"
    }

    /**
     * Each launch's application start builds Koin again, which needs the previous graph stopped.
     */
    @After
    fun koinDown() = stopKoin()

    @Test
    fun onboardingSlidesThenContinueOpensLogIn() {
        val activity = StartTest.launch()
        StartTest.frames(activity, 3000)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // Each of the three pages is set directly, and 500 ms of frames pass before its title must
        // be among the shown texts.
        for (page in 0..2) {
            pager.currentItem = page
            StartTest.frames(activity, 500)
            val title = listOf(R.string.onboarding_1_title, R.string.onboarding_2_title, R.string.onboarding_3_title)[page]
            assertTrue(texts(activity).toString(), activity.getString(title) in texts(activity))
        }
        // On the onboarding, text_view is the button that leads on to the log-in.
        activity.findViewById<View>(R.id.text_view).performClick()
        StartTest.frames(activity, 500)
        assertTrue(current(activity) is AuthFragment)
        assertTrue(activity.getString(R.string.enter_phone_number) in texts(activity))
        // the onboarding is seen once: the next start opens the log-in
        assertTrue(current(StartTest.launch()) is AuthFragment)
    }

    @Test
    fun smsCodeLogsInAndOpensPinCreation() {
        val activity = logInWith(PHONE)
        waitFor(activity) { current(activity) is AuthOtpFragment }
        // The code typed is the one the backend recorded as sent to the number.
        enterCode(activity, backend.state.auth.sentCodes.getValue(PHONE))
        assertPinCreationWithTokensOf(activity, PHONE)
    }

    @Test
    fun wrongCodeIsRefusedAndAfterTheTimerANewCodeIsSent() {
        val activity = logInWith(PHONE)
        waitFor(activity) { current(activity) is AuthOtpFragment }
        val sent = backend.state.auth.sentCodes.getValue(PHONE)
        // Whichever of 1111 and 2222 differs from the sent code is typed, so the code is surely
        // wrong: if 1111 was sent, 2222 goes in.
        enterCode(activity, if (sent == "1111") "2222" else "1111")
        waitFor(activity) { "The code is wrong" in texts(activity) }
        assertTrue(current(activity) is AuthOtpFragment)
        // A refused code clears the field and stores no access token.
        assertEquals("", activity.findViewById<TextView>(R.id.edit_text).text.toString())
        assertEquals("", GlobalContext.get().get<UserRepository>().getAccessToken())

        // the countdown runs for the code's lifetime, then the resend link takes its place
        assertEquals(activity.getString(R.string.otp_timer_text, "00:59"), activity.findViewById<TextView>(R.id.text_view10).text)
        // 60 s on the looper's clock runs the countdown out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val resend = activity.findViewById<View>(R.id.resend_text)
        assertEquals(View.VISIBLE, resend.visibility)
        resend.performClick()
        // The resend shows in the backend as a new code for the number, different from the first
        // one.
        waitFor(activity) { backend.state.auth.sentCodes[PHONE] != sent }
        StartTest.frames(activity, 200)
        // the progress overlay is gone: the screen takes the new code
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_bar_id).visibility)
        // The hidden resend link and the visible timer show that a new countdown has started.
        assertEquals(View.GONE, resend.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_view10).visibility)
        enterCode(activity, backend.state.auth.sentCodes.getValue(PHONE))
        assertPinCreationWithTokensOf(activity, PHONE)
    }

    @Test
    fun passwordLogInChecksThePasswordThenOpensPinCreation() {
        val activity = logInWith(PASSWORD_PHONE)
        waitFor(activity) { current(activity) is PasswordFragment }
        // The password is typed into the inner text_field of the edit_text_3 group, and that field
        // masks its input.
        val field = activity.findViewById<ViewGroup>(R.id.edit_text_3).findViewById<TextView>(R.id.text_field)
        val button = activity.findViewById<View>(R.id.button2)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        // A password other than the one on record gets the error and leaves the screen in place.
        field.text = "Winter2023"
        button.performClick()
        waitFor(activity) { "The password is wrong" in texts(activity) }
        assertTrue(current(activity) is PasswordFragment)
        // The accepted password is read from the backend's record for the number.
        field.text = backend.state.auth.passwords.getValue(PASSWORD_PHONE)
        // the button takes one tap a second
        StartTest.frames(activity, 1100)
        button.performClick()
        assertPinCreationWithTokensOf(activity, PASSWORD_PHONE)
    }

    @Test
    fun aPinTypedTwiceIsSavedAndTheAddressFormOpensWhenTheBankAsksForIt() {
        // The user record is replaced before the log-in with one that lacks an address, which is
        // why MainActivity is later expected to open with the ADDRESS deeplink.
        backend.state.session.users[PHONE] = SessionState.User(PHONE).apply { hasAddress = false }
        val activity = logInWith(PHONE)
        waitFor(activity) { current(activity) is AuthOtpFragment }
        enterCode(activity, backend.state.auth.sentCodes.getValue(PHONE))
        assertPinCreationWithTokensOf(activity, PHONE)
        // The session carries the number and PIN 2580, which typePin types unless it is given
        // another.
        val session = AppSession(backend, PHONE, "2580")
        val title = activity.findViewById<TextView>(R.id.title)
        session.typePin(activity)
        assertEquals(activity.getString(R.string.pin_repeat_pin), title.text)
        // a repeat that differs is refused and nothing is saved
        session.typePin(activity, "2581")
        assertTrue(activity.findViewById<PinEntryEditText>(R.id.pinView).isError)
        // After the mismatch the repository's value is still empty; after the matching repeat it
        // holds 2580.
        assertEquals("", GlobalContext.get().get<PinRepository>().getCardUid())
        session.typePin(activity)
        assertEquals("2580", GlobalContext.get().get<PinRepository>().getCardUid())
        // nextStartedActivity removes each started intent from the shadow application's queue. The
        // sequence stops at the first null, and waitFor tries again until an intent for
        // MainActivity turns up.
        val main = session.waitFor("MainActivity started") {
            generateSequence { shadowOf(session.app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
        }
        // The deeplink extra must be the navigation string of an ADDRESS action with start_point
        // aml_app_started.
        assertEquals(ActionParser.getNavigationString(Action("ADDRESS", mapOf("start_point" to "aml_app_started"))),
            main.getStringExtra("deeplink"))
    }

    /** From the launcher through the onboarding to the log-in screen, where the number goes in. */
    private fun logInWith(phone: String): FragmentActivity {
        // The onboarding shows after 3 s of frames on a fresh install; its continue button leads
        // to the log-in screen.
        val activity = StartTest.launch()
        StartTest.frames(activity, 3000)
        assertTrue(current(activity) is OnboardingFragment)
        activity.findViewById<View>(R.id.text_view).performClick()
        StartTest.frames(activity, 500)
        // the field starts with +7 7: the rest of the number is typed
        activity.findViewById<TextView>(R.id.edit_text_2).append(phone.drop(2))
        // On the log-in screen the same id belongs to the next button, which is enabled only once
        // the number is complete.
        val next = activity.findViewById<View>(R.id.text_view)
        assertTrue(next.isEnabled)
        next.performClick()
        return activity
    }

    /**
     * append adds the code after whatever the field already holds.
     */
    private fun enterCode(activity: FragmentActivity, code: String) =
        activity.findViewById<TextView>(R.id.edit_text).append(code)

    /** The create-PIN screen shows (once the permission request that it makes is answered) and the issued tokens are stored. */
    private fun assertPinCreationWithTokensOf(activity: FragmentActivity, phone: String) {
        // Waits for the PIN screen before answering the permission request, because the request
        // comes from that screen.
        waitFor(activity) { current(activity) is PinFragment }
        // the user allows what it asks for
        val request = shadowOf(activity).lastRequestedPermission
        // An array of zeros grants every requested permission, since
        // PackageManager.PERMISSION_GRANTED is 0.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        StartTest.frames(activity, 200)
        val pin = current(activity) as PinFragment
        // This argument value and the create-PIN title both show the creation mode.
        assertEquals("pin_mode_new_pin", pin.arguments?.getString("arg_pin_mode"))
        assertEquals(activity.getString(R.string.pin_create_pin), pin.requireView().findViewById<TextView>(R.id.title).text)
        val user = GlobalContext.get().get<UserRepository>()
        assertEquals(phone, user.getPhoneNumber())
        // Each stored token maps back to the phone in the backend's issued-token tables, so these
        // tokens were issued for this log-in.
        assertEquals(phone, backend.state.auth.accessTokens[user.getAccessToken()])
        assertEquals(phone, backend.state.auth.refreshTokens[user.getRefreshToken()])
    }

    /**
     * The screen shown is the fragment in fragmentContainer, or null before any has been added.
     */
    private fun current(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Lets frames pass until [done] holds (the stand-in answers on its own threads), at most 10 s. */
    private fun waitFor(activity: FragmentActivity, done: () -> Boolean) {
        // 200 rounds of 50 ms make the 10 s cap. The check after the loop makes a timeout fail
        // with the current screen and texts in the message.
        repeat(200) {
            if (done()) return
            StartTest.frames(activity, 50)
        }
        assertTrue("not reached; screen: ${current(activity)} ${texts(activity)}", done())
    }

    private fun texts(activity: FragmentActivity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false for a view hidden itself or under a hidden parent, so the walk
            // skips the whole hidden subtree.
            if (!view.isShown) return
            if (view is TextView) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }
}
