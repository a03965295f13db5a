/*
 * On device boot, or after the app package is replaced, asks Firebase Messaging for the current
 * registration token. TokenRegistrationListener receives the result and stores it through Helper's
 * repository. Every other intent action is ignored.
 */
package kz.dorvovik.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import kz.dorvovik.network.user.UserRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushTokenUpdateReceiver : BroadcastReceiver() {

    private val helper by lazy { Helper() }

    override fun onReceive(context: Context?, intent: Intent?) {
        with(helper) {
            if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED ) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenRegistrationListener(this))
            }
        }
    }

    /**
     * Helper lets the receiver resolve UserRepository from Koin through KoinComponent. It is
     * created lazily, and the repository is only fetched on first access.
     */
    inner class Helper : KoinComponent {

        val userRepository : UserRepository by inject()

    }

}
