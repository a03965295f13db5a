package kz.dorvovik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.yandex.metrica.YandexMetrica
import dev.b3nedikt.restring.Restring
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.fragments.AnimationFragment
import kz.dorvovik.onboarding.presentation.fragments.OnboardingFragment
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The start as Android does it: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()

        /** The launcher activity of the manifest, started from the launcher's intent. */
        fun launch(): FragmentActivity {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /**
         * Lets [millis] pass, on the looper's clock and the real one (MotionLayout runs on the
         * latter), in frames that are each drawn as a display draws them (animations run on draw).
         */
        fun frames(activity: Activity, millis: Long) {
            val root = activity.window.decorView
            repeat((millis / 50).toInt()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            }
        }
    }

    @After
    fun koinDown() = stopKoin()

    @Test
    fun freshInstallShowsTheOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SimplyApplication)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty() && Timber.treeCount > 0 && YandexMetrica.config != null && Restring.stringRepository != null)
        val activity = launch()
        assertTrue(activity.supportFragmentManager.fragments.toString(), activity.supportFragmentManager.fragments.last() is AnimationFragment)
        frames(activity, 3000)
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is OnboardingFragment })
    }

    @Test
    fun storedTokenAndCardShowThePin() {
        GlobalContext.get().get<UserRepository>().setAccessToken("token-1")
        GlobalContext.get().get<PinRepository>().setCardUid("card-1")
        val fragments = launch().supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.last() is PinFragment)
    }
}
