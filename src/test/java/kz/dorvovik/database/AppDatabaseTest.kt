/*
 * Exercises two Room DAOs against an in-memory AppDatabaseImpl. The first test covers the
 * feature-toggle DAO's insert, update and lookup by key. The second covers the locale DAO's
 * insert, where a later row for the same key and language replaces the earlier one. Main-thread
 * queries are allowed so the DAO calls and the raw cursor query can run directly on the test
 * thread.
 */
package kz.dorvovik.database

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import kz.dorvovik.database.local.database.AppDatabaseImpl
import kz.dorvovik.database.local.entity.featureToggle.FeatureToggleEntity
import kz.dorvovik.database.local.entity.locale.LocaleRoomEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AppDatabaseTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with its own empty in-memory
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseImpl::class.java)
        .allowMainThreadQueries().build()

    @Test
    fun togglesAreStoredReplacedAndUpdatedByKey() = runBlocking {
        val dao = db.getFeatureToggleDao()
        dao.insertToggles(listOf(FeatureToggleEntity("pay", true, null, null), FeatureToggleEntity("qr", false, "k", "m")))
        // A second insert for the key pay replaces the first row, so all three fields take the new
        // values: false, off, server.
        dao.insertToggles(listOf(FeatureToggleEntity("pay", false, "off", "server")))
        // update changes only rows that already exist: qr flips to true, while none is not added,
        // as the null lookup below shows.
        dao.updateToggles(arrayOf(FeatureToggleEntity("qr", true, null, null), FeatureToggleEntity("none", true, null, null)))
        val pay = dao.getToggle("pay")!!
        assertEquals(listOf(false, "off", "server"), listOf(pay.enabled, pay.causeKey, pay.causeMessage))
        assertEquals(true, dao.getToggle("qr")!!.enabled)
        assertNull(dao.getToggle("none"))
        // A null key finds no row rather than throwing.
        assertNull(dao.getToggle(null))
    }

    @Test
    fun localesKeepOneValuePerKeyAndLanguage() {
        db.getLocaleDao().insertLocales(arrayListOf(LocaleRoomEntity("hi", "Hello", "en"), LocaleRoomEntity("hi", "Salem", "kk")))
        db.getLocaleDao().insertLocales(arrayListOf(LocaleRoomEntity("hi", "Hi", "en")))
        // Reads the table directly, bypassing the DAO, so the check sees exactly what is stored:
        // en=Hello has been replaced by en=Hi, while kk=Salem is untouched.
        val rows = db.openHelper.readableDatabase.query("SELECT lang, value FROM locale_entity ORDER BY lang").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) + "=" + c.getString(1) else null }.toList()
        }
        assertEquals(listOf("en=Hi", "kk=Salem"), rows)
    }
}
