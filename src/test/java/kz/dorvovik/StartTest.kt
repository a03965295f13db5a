package kz.dorvovik

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kz.dorvovik.backend.BankBackend
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.onboarding.presentation.fragments.AnimationFragment
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start as Android does it: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        private lateinit var backend: BankBackend

        @BeforeClass @JvmStatic
        fun backendUp() {
            backend = BankBackend().apply { start() }
        }

        @AfterClass @JvmStatic
        fun backendDown() = backend.close()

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
    }

    @After
    fun koinDown() = stopKoin()

    @Test
    fun freshInstallShowsTheOnboarding() {
        assertTrue(RuntimeEnvironment.getApplication() is SimplyApplication)
        val fragments = launch().supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.last() is AnimationFragment)
    }

    @Test
    fun storedTokenAndCardShowThePin() {
        GlobalContext.get().get<UserRepository>().setAccessToken("token-1")
        GlobalContext.get().get<PinRepository>().setCardUid("card-1")
        val fragments = launch().supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.last() is PinFragment)
    }
}
