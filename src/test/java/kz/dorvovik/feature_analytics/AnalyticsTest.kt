package kz.dorvovik.feature_analytics

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.android.gms.measurement.AppMeasurementService
import com.yandex.metrica.YandexMetrica
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.R
import kz.dorvovik.referral.presentation.fragments.ReferralFragment
import kz.dorvovik.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog

/** The analytics: a screen's events reach Firebase Analytics, AppMetrica and the bank's operation log under their names. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class AnalyticsTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    @Test
    fun aScreenVisitSendsItsEvents() {
        YandexMetrica.events.clear()
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        // as Android does: the manifest's install-time permissions granted, and the measurement service that it declares bound
        shadowOf(session.app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        val measurement = Intent("com.google.android.gms.measurement.START").setClass(session.app, AppMeasurementService::class.java)
        shadowOf(session.app).setComponentNameAndServiceForBindService(measurement.component,
            Robolectric.buildService(AppMeasurementService::class.java, measurement).create().get().onBind(measurement))
        val main = session.unlock()

        // the referral page: its inviter tab to the bank
        main.navController.navigate(Uri.parse(session.app.getString(R.string.deepLink_REFERRAL)))
        session.waitFor("the referral page") { main.screen as? ReferralFragment }
        val logged = session.waitFor("the operation log") { backend.state.operationLog.events[session.phone]?.firstOrNull() }
        assertEquals("event_referral_inviter_screen_enter" to null, logged)

        // the top-up page: its opening to AppMetrica
        main.navController.navigate(Uri.parse(session.app.getString(R.string.deepLink_TOPUP)))
        val metrica = session.waitFor("the AppMetrica event") { YandexMetrica.events.firstOrNull { it.first == "app_metric_event_14" } }
        assertEquals(mapOf("EVENT" to null), metrica.second)
        // and to Firebase Analytics, with its value
        session.waitFor("the Firebase event") { ShadowLog.getLogsForTag("FA").firstOrNull { it.msg.contains("name=event_topup_main_start,") && it.msg.contains("value=null") } }
    }
}
