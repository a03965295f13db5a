/*
 * Sets up process-wide services at startup: Koin dependency injection, Firebase messaging, Timber
 * logging into Crashlytics, runtime string replacement through Restring and ViewPump, and
 * AppMetrica analytics. Lifecycle callbacks keep track of the most recently started activity, and
 * the application registers itself as TokenAuthenticator's listener. When onEvent fires, it
 * inspects that activity and its fragment stack, then asks UserSessionManager to check the session
 * unless a PinFragment is in the stack, an OtpFragment is on top or the activity is a
 * SplashActivity.
 */
package kz.dorvovik

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.inputmethod.CallbackDispatcher
import androidx.multidex.MultiDexApplication
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import java.math.BigDecimal
import java.util.Calendar
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.di.allModules
import kz.dorvovik.feature_mainpage.UserSessionManager
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.SplashActivity
import kz.dorvovik.otp.presentation.fragments.OtpFragment
import kz.dorvovik.pin.presentation.fragments.PinFragment
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class SimplyApplication : MultiDexApplication(), TokenAuthenticator.EventListener {

    /**
     * Resolved lazily from Koin on first access, so it can't be read before startKoin in onCreate
     * has run.
     */
    private val userSessionManager: UserSessionManager by inject()
    val userRepository: UserRepository by inject()

    // Last started activity, used to decide whether the session has to be checked
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // This must run before anything touches userSessionManager or userRepository, such as the
        // balance write below and the device-ID callback.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@SimplyApplication)
            modules(listOf(allModules))
        }
        FirebaseApp.initializeApp(applicationContext)
        // The dispatcher logs a failed fetch and hands a fetched token to userRepository.
        @Suppress("UNCHECKED_CAST")
        (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(CallbackDispatcher(this, 0))
        plantTimber()
        // From here on, TokenAuthenticator reports its events to onEvent.
        TokenAuthenticator.listener = this

        // Only onActivityStarted is overridden and currentActivity is never reset here, so it
        // keeps the last started activity even after that activity stops.
        registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }
        })

        Restring.init(this)
        ViewPump.init(RewordInterceptor)

        val appMetricaConfig = YandexMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withSessionTimeout(15)
            .withStatisticsSending(true)
            .withLocationTracking(true)
            .build()

        YandexMetrica.activate(applicationContext, appMetricaConfig)
        YandexMetrica.enableActivityAutoTracking(this)
        // The ID arrives asynchronously; a null ID is not stored and errors are ignored.
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(p0: String?) {
                p0?.let {
                    userRepository.writeYandexDeviceId(it)
                }
            }

            override fun onError(p0: AppMetricaDeviceIDListener.Reason) {}
        })

        userSessionManager.repository.setBalance(BigDecimal.valueOf(Calendar.getInstance().timeInMillis))

    }

    override fun onEvent() {
        // An activity that isn't an AppCompatActivity gives null here. The fragment checks then
        // fall through: containsPin and containsOtp are false and containsAuth is true, so the
        // session is checked unless the activity is a SplashActivity.
        val currentActivity = this.currentActivity as? androidx.appcompat.app.AppCompatActivity
        // Reversed so the last added fragment comes first. With no fragments the top fragment
        // is null.
        val fragments = currentActivity?.supportFragmentManager?.fragments?.reversed()
        val topFragment = fragments?.firstOrNull()
        val pinFragment = fragments?.firstOrNull { it is PinFragment }
        val topFragments = fragments?.take(2)
        // A PinFragment anywhere in the stack blocks the check, not only one on top.
        val containsPin = pinFragment != null
        val containsAuth = if (topFragment is PinFragment && topFragment is AuthFragment) {
            pinFragment?.let { topFragments?.contains(it) } ?: true
        } else {
            true
        }
        val containsOtp = topFragment is OtpFragment
        val endsWithSplash = this.currentActivity is SplashActivity
        // Example in a non-splash activity: fragments added as [Home, Otp] reverse to Otp on top,
        // so containsOtp is true and no check runs. Added as [Otp, Home], the top is Home and the
        // check runs.
        if (!containsPin && containsAuth && !containsOtp && !endsWithSplash) {
            userSessionManager.checkSession()
        }
    }

    /**
     * Sends only ERROR-priority logs that carry a throwable to Crashlytics; every other log call
     * is dropped, so nothing reaches Logcat through this tree.
     */
    private class Tree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.ERROR && t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    companion object {
        /**
         * Each call plants another Tree, so calling it twice would report each error twice.
         */
        fun plantTimber() {
            Timber.plant(Tree()) // A tree which reports logged errors to Crashlytics.
        }

        const val requestCode = 0
    }
}
