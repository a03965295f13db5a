package kz.dorvovik

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import kz.dorvovik.backend.issue
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The way in for every logged-in job's test: a user as a log-in leaves it, the PIN typed on the
 * PIN screen's keypad, and the main screen that the PIN screen opens.
 *
 *     @RunWith(RobolectricTestRunner::class)
 *     @ConscryptMode(ConscryptMode.Mode.OFF)
 *     class MyJobTest {
 *         companion object { @get:ClassRule @JvmStatic val backend = BackendUp() }
 *         @After fun koinDown() = stopKoin()
 *
 *         @Test fun myJob() {
 *             val session = AppSession(backend)
 *             val main = session.unlock()          // MainActivity, on its home tab
 *             main.bottomNavigation.findViewById<View>(R.id.cardFragment).performClick()
 *             session.waitFor { main.screen as? CardFragment }   // lets the app's calls come back
 *             assertEquals(..., backend.state....) // what the stand-in now holds
 *         }
 *     }
 *
 * [unlock] stores the user through the app's own repositories (tokens and phone in
 * UserRepository, the PIN in PinRepository, as the log-in and the PIN creation leave them) with
 * the same user and tokens in the backend stand-in, starts the launcher (or the given intent, e.g.
 * an app link), types the PIN with performClick on the keys, and launches the MainActivity that
 * PinFragment starts, from that very intent.
 */
class AppSession(private val backend: BackendUp, val phone: String = "77011234567", val pin: String = "1357") {

    val app get() = RuntimeEnvironment.getApplication()

    /** The user as a log-in leaves it, on the phone and in the bank; its tokens are returned. */
    fun logIn(): Pair<String, String> {
        val tokens = backend.state.issue(phone)
        with(GlobalContext.get().get<UserRepository>()) {
            setPhoneNumber(phone)
            setAccessToken(tokens.first)
            setRefreshToken(tokens.second)
            setOnboardingShown(true)
            setAuthorized(true)
        }
        GlobalContext.get().get<PinRepository>().setCardUid(pin)
        return tokens
    }

    /** Logs in, starts [intent], types the PIN and returns the MainActivity that opens. */
    fun unlock(intent: Intent = launcher()): MainActivity {
        typePin(launch(intent))
        return openMain()
    }

    /** Logs in and starts [intent], which shows the PIN screen. */
    fun launch(intent: Intent = launcher()): FragmentActivity {
        logIn()
        composeReadsTheRunningKoin()
        // the PIN screen asks for these on start: the user allowed them earlier
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY, Manifest.permission.POST_NOTIFICATIONS,
        )
        return start(intent)
    }

    fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** The activity that [intent] names, created and shown as Android does. */
    fun start(intent: Intent): FragmentActivity {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
    }

    /**
     * koin-compose's koinViewModel() finds Koin through LocalKoinScope, whose default it keeps from
     * the first Koin of the JVM; each test starts its own (SimplyApplication): the default reads the
     * Koin running now.
     */
    @OptIn(KoinInternalApi::class)
    private fun composeReadsTheRunningKoin() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
            .apply { isAccessible = true }.get(LocalKoinScope)
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, object : Lazy<Scope> {
            override val value: Scope get() = GlobalContext.get().scopeRegistry.rootScope
            override fun isInitialized() = true
        })
    }

    /** Types the PIN (or [pin]) on the keypad of the PIN screen that [activity] shows. */
    fun typePin(activity: FragmentActivity, pin: String = this.pin) {
        val screen = waitFor("the PIN screen") { activity.supportFragmentManager.shown().lastOrNull { it is PinFragment }?.view }
        val keys = listOf(R.id.keyButton11) + listOf(R.id.keyButton1, R.id.keyButton2, R.id.keyButton3, R.id.keyButton4,
            R.id.keyButton5, R.id.keyButton6, R.id.keyButton7, R.id.keyButton8, R.id.keyButton9)
        for (digit in pin) screen.findViewById<View>(keys[digit - '0']).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The MainActivity that the app started (PinFragment's intent), created from that very intent. */
    fun openMain(): MainActivity {
        val intent = waitFor("MainActivity started") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor("the first screen of MainActivity") { main.screen?.isResumed }
        return main
    }

    /**
     * Runs the main looper until [value] gives something (not null, not false) and returns it: the
     * app's calls to the backend stand-in come back on other threads.
     */
    fun <T : Any> waitFor(what: String = "the condition", seconds: Int = 20, value: () -> T?): T {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val got = value()
            if (got != null && got != false) return got
            if (System.currentTimeMillis() > until) throw AssertionError("Waited ${seconds}s for $what")
            Thread.sleep(20)
        }
    }
}

/**
 * A rule for Compose tests, ordered before the compose rule (which waits for Compose to be idle
 * before the test): Compose's main-thread dispatcher, AndroidUiDispatcher.Main, is one for the JVM
 * and runs its work from one message that it posts on the main looper and a frame callback;
 * Robolectric empties the looper after each test, so when a screen was still drawing at the end of
 * an earlier test that message is lost, and the dispatcher waits for it for ever. Compose's global
 * state changes, applied from that dispatcher, then stay pending and Compose never gets idle. This
 * posts the dispatcher's callback again, which runs what waits and lets it schedule itself anew.
 */
class ComposeDispatcherRule : ExternalResource() {
    override fun before() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The view under [this] that shows [text] (whole or in part). */
fun View.find(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.contains(text) -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** A user's tap on [this]: a click on it, or on the row or button around it that takes clicks. */
fun View.tap() {
    generateSequence(this) { it.parent as? View }.first { it.isClickable || it.hasOnClickListeners() }.performClick()
}

/** The list row that holds [this]. */
fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }

/** The fragments that [this] shows, and those that they show, outermost first. */
fun FragmentManager.shown(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.shown() }

/** The screen of the main graph that MainActivity shows now (a fragment or a dialog). */
val MainActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.fragments?.lastOrNull()
