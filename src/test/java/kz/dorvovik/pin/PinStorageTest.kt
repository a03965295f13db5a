/*
 * Checks that PinRepositoryImpl persists the value given to setCardUid without keeping it in plain
 * text in shared preferences. The repository is built by hand over a real SharedPreferenceDao, an
 * in-memory Room database and the network classes its constructor needs. No backend or app startup
 * is involved, so a plain Application is used. Each call to repository() builds a new instance, so
 * the read-back must come from storage rather than from an object's memory.
 */
package kz.dorvovik.pin

import android.app.Application
import androidx.room.Room
import kz.dorvovik.database.local.database.DashboardDatabaseImpl
import kz.dorvovik.database.local.preference.SharedPreferenceDao
import kz.dorvovik.network.remote.network.AuthTokenInterceptor
import kz.dorvovik.network.remote.network.TokenAuthenticator
import kz.dorvovik.pin.data.impl.network.PinApiClient
import kz.dorvovik.pin.data.impl.repository.PinRepositoryImpl
import kz.dorvovik.pin.data.impl.store.PinRestDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// an app test before this one in the JVM leaves Conscrypt unable to start in the shared sandbox
@ConscryptMode(ConscryptMode.Mode.OFF)
class PinStorageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dao = SharedPreferenceDao(context)
    /**
     * An in-memory database that allows main-thread queries, used only to construct
     * TokenAuthenticator.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, DashboardDatabaseImpl::class.java).allowMainThreadQueries().build()

    private fun repository() = PinRepositoryImpl(
        dao, PinRestDataStore(PinApiClient(AuthTokenInterceptor(dao, context), TokenAuthenticator(dao, context, db), context))
    )

    @Test
    fun theCreatedPinIsWhatUnlockReadsBackLaterAndIsNotStoredInClear() {
        repository().setCardUid("4821")
        assertEquals("4821", repository().getCardUid())
        // Checks every stored preference value, as a string, for the raw PIN.
        assertFalse(dao.preferences.all.values.any { it.toString().contains("4821") })
    }
}
