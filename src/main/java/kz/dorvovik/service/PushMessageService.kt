/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is passed to the user
 * repository. Each incoming message is repackaged as a local broadcast with action
 * SimplyNotification and deeplink, title and description extras. The broadcast manager is only set
 * in onCreate, and the null-safe send skips broadcasting while it is unset.
 */
package kz.dorvovik.service

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kz.dorvovik.network.user.UserRepository
import org.koin.android.ext.android.inject

class PushMessageService : FirebaseMessagingService() {

    private val userRepository : UserRepository by inject()

    private var localBroadcastManager: LocalBroadcastManager? = null

    override fun onNewToken(token: String) { userRepository.updatePushToken(token) }

    override fun onCreate() {
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        GlobalScope.launch {
            // The deeplink is null when the data payload has no such key. Title and description
            // are null without a notification payload, and are put into the intent as null.
            val deeplink = message.data["deeplink"]
            val notification = message.notification
            val title: String? = notification?.title
            val description: String? = notification?.body
            val intent = Intent("SimplyNotification")
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.putExtra("deeplink", deeplink)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            localBroadcastManager?.sendBroadcast(intent)
        }
    }

}
