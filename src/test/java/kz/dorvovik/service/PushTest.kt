package kz.dorvovik.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.util.Calendar
import kz.dorvovik.AppSession
import kz.dorvovik.BackendUp
import kz.dorvovik.feature_mainpage.MainActivity
import kz.dorvovik.find
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.notifications.presentation.fragments.NotificationsFragment
import kz.dorvovik.screen
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Pushes and the push token after a boot or an update. */
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class PushTest {

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    @After
    fun koinDown() = stopKoin()

    private val session = AppSession(backend)

    private val deviceId get() = GlobalContext.get().get<UserRepository>().getDeviceId()

    @Test
    fun aPushBecomesANotificationThatOpensItsPageAndANewTokenIsRegistered() {
        session.unlock()
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        // what the device hands the service: a message with its notification part and its data
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Cashback")
            putString("gcm.n.body", "You earned 350 bonus points")
            putString("deeplink", "https://deeplink.example/?page=NOTIFICATION_ITEMS&arg_category_id=2&arg_category_title=Offers")
        }))
        val manager = session.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = session.waitFor("the notification") { shadowOf(manager).allNotifications.firstOrNull() }
        assertEquals("Cashback", shown.extras.getString("android.title"))
        assertEquals("You earned 350 bonus points", shown.extras.getString("android.text"))
        // a tap on it opens its page
        val tap = shadowOf(shown.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val page = session.waitFor("the pushed page") { main.screen as? NotificationsFragment }
        session.waitFor("its notifications") { page.view?.find("You earned 350 bonus points") }

        service.onNewToken("fcm-token-2")
        session.waitFor("the token at the bank") { backend.state.user.pushTokens[deviceId] == "fcm-token-2" }
    }

    @Test
    fun aBootOrAnUpdateRegistersThePushTokenAgain() {
        session.logIn()
        // Firebase keeps the token that Google Play services gave the device in its store, from
        // which it answers first (the store's file and its marker that the app was not restored)
        val firebase = FirebaseApp.getInstance().applicationContext
        File(ContextCompat.getNoBackupFilesDir(firebase), "com.google.android.gms.appid-no-backup").apply { parentFile?.mkdirs() }.createNewFile()
        for ((action, token) in listOf(Intent.ACTION_BOOT_COMPLETED to "fcm-token-3", Intent.ACTION_MY_PACKAGE_REPLACED to "fcm-token-4")) {
            firebase.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|100000000001|*", JSONObject(mapOf(
                    "token" to token, "appVersion" to "1", "timestamp" to Calendar.getInstance().timeInMillis,
                )).toString()).commit()
            // a boot or an update starts a new process: nothing of the store is held in memory
            FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
            session.app.sendBroadcast(Intent(action).setPackage(session.app.packageName))
            session.waitFor("the token at the bank after $action") { backend.state.user.pushTokens[deviceId] == token }
        }
    }
}
