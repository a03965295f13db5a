/*
 * Picks the first screen at launch and turns in-app notification broadcasts into system
 * notifications. onCreate reads the optional deeplink extra, then chooses between the intro
 * animation, log-in, new PIN setup, or log-in with a PIN check. The choice rests on the stored
 * access token, the onboarding flag and the card uid. An InAppUpdate created in onCreate is then
 * driven from onResume, onActivityResult and onDestroy. A local broadcast receiver is active
 * between onStart and onStop.
 */
package kz.dorvovik.onboarding.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kz.dorvovik.auth.presentation.fragments.AuthFragment
import kz.dorvovik.network.user.UserRepository
import kz.dorvovik.notifications.notification_sender.NotificationBuilder
import kz.dorvovik.onboarding.presentation.fragments.AnimationFragment
import kz.dorvovik.onboarding.presentation.inappupdate.InAppUpdate
import kz.dorvovik.pin.data.api.repository.PinRepository
import kz.dorvovik.pin.presentation.fragments.PinFragment
import kz.dorvovik.presentation.base.BaseActivity
import org.koin.android.ext.android.inject
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private val userRepository by inject<UserRepository>()
    private val pinRepository by inject<PinRepository>()
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this.applicationContext)
    }

    /**
     * Assigned in onCreate, and read by onActivityResult, onResume and onDestroy, so touching it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var inAppUpdate: InAppUpdate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying the update's request code are examined; a non-OK result there is
        // just logged.
        if (requestCode == inAppUpdate.requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Timber.d("Update flow failed! Result code: resultCode = $resultCode")
            }
        }
    }

    override fun onBackPressed() {
        // If any attached fragment is an AuthFragment, back finishes the activity and removes its
        // task; super.onBackPressed still runs afterwards.
        supportFragmentManager.fragments.forEach {
            if (it is AuthFragment) {
                finishAndRemoveTask()
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearScrollAndHideBar()
        inAppUpdate = InAppUpdate(this)

        val data = intent.extras
        // Null when the launch intent has no extras or no deeplink entry; it is forwarded only in
        // the PIN-auth branch.
        val url = data?.getString("deeplink")

        // With an empty access token, users who completed onboarding go straight to log-in, and
        // others see the intro animation first.
        if (userRepository.getAccessToken().isEmpty()) {
            replaceFragmentAnimated(
                when {
                    userRepository.isOnboardingCompleted() -> AuthFragment()
                    else -> AnimationFragment()
                }
            )
        } else {
            // A token with a blank card uid opens the PIN screen in new-PIN mode, with no deeplink
            // passed.
            if (pinRepository.getCardUid().isBlank()) {
                replaceFragmentAnimated(
                    PinFragment.newInstance("pin_mode_new_pin", null)
                )
            } else {
                // AuthFragment is placed first, then replaceFragment shows the PIN check in auth
                // mode carrying the deeplink.
                replaceFragmentAnimated(AuthFragment())
                replaceFragment(
                    PinFragment.newInstance("pin_mode_auth", url)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdate.appUpdateManager.unregisterListener(inAppUpdate)
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so SimplyNotification broadcasts are acted on only
        // while the activity is started.
        localBroadcastManager.registerReceiver(
            messageReceiver, IntentFilter("SimplyNotification")
        )
    }

    override fun onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(messageReceiver)
    }

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any of these three extras may be null, and they reach NotificationBuilder unchanged.
            val title = intent.extras?.getString("title")
            val url = intent.extras?.getString("deeplink")
            val message = intent.extras?.getString("description")

            val nb = NotificationBuilder(this@SplashActivity)
            nb.showNotification(title, message, url)
        }
    }
}
