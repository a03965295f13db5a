/*
 * Hosts the bottom-navigation screen: on creation it loads myModule into Koin, opens any deeplink
 * passed in the launch intent, and binds the unread-count badge to the view model. Lifecycle
 * callbacks come in pairs. A ticker job runs from onResume to onPause and calls checkSession on
 * each tick, and a local broadcast receiver lives from onStart to onStop. Each broadcast becomes a
 * system notification plus a count refresh. Activity results are passed down to the fragments
 * inside the navigation container.
 */
package kz.dorvovik.feature_mainpage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kz.dorvovik.notifications.notification_sender.NotificationBuilder
import kz.dorvovik.presentation.base.navigation.BaseNavigationActivity
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import timber.log.Timber

class MainActivity : BaseNavigationActivity() {

    override fun getMenuResId() =  R.menu.bottom_navigation_menu
    override fun getNavGraphResId() = 2131820548
    override fun getStartDestinationId() = R.id.homeFragment

    internal val userSessionManager: UserSessionManager by inject()
    internal val viewModel: ActivityViewModel by viewModel()
    private var tickerJob: Job? = null
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    /**
     * Reads the deeplink, title and description extras, any of which may be null, shows them as a
     * notification, then refreshes the unread count with false.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val intentExtras = intent.extras
            val deepLink = intentExtras?.getString("deeplink")
            val messageContent = intentExtras?.getString("title")
            val messageText = intentExtras?.getString("description")
            NotificationBuilder(this@MainActivity)
                .showNotification(messageContent, messageText, deepLink)
            viewModel.refreshNotificationCount(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to every child fragment of the container fragment; if the container is
        // absent, nothing is forwarded.
        supportFragmentManager
            .findFragmentById(R.id.fragmentContainer)
            ?.childFragmentManager
            ?.fragments
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Recreates the activity only when the night flag is explicitly yes or no, so an undefined
        // night mode leaves the screen as it is.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> recreate()
            Configuration.UI_MODE_NIGHT_NO -> recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Drop a previously loaded copy of the module before loading it again
        unloadKoinModules(myModule)
        loadKoinModules(myModule)

        navController.addOnDestinationChangedListener(DestinationChangeListener(this))

        userSessionManager.repository.setBalance(BigDecimal.valueOf(Calendar.getInstance().timeInMillis))

        lifecycleScope.launch {
            userSessionManager.tickerFlow()
        }
        intent.extras?.getString("deeplink").apply {
            var deeplink =  this
            intent.extras?.getString("params").apply {
                val params = this
                try {
                    if (deeplink!=null && params!=null){
                        val jsonObject = JSONObject(params)
                        jsonObject.keys().forEach {key->
                            deeplink += "&$key=" + jsonObject.getString(key)
                        }
                    }
                    deeplink?.let {
                        navController.navigate(it.toUri())
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        // The badge is hidden whenever the count is zero or less.
        viewModel.unreadCount.observe(this) { count ->
            val badge = bottomNavigation.getOrCreateBadge(R.id.navigation_notifications)
            badge.number = count
            badge.isVisible = badge.number > 0
            badge.backgroundColor = getColor(R.color.main_badge_background)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the load in onCreate so the module is not left registered after this activity is
        // gone.
        unloadKoinModules(myModule)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here ensures that only one ticker collection is active, since onResume starts
        // a new one each time.
        tickerJob?.cancel()
        tickerJob = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshNotificationCount(true)
        tickerJob = userSessionManager.tickerFlow()
            .onEach { userSessionManager.checkSession() }
            .launchIn(lifecycleScope)
    }

    override fun  onStart() {
        super.onStart()
        val filter = IntentFilter("SimplyNotification")
        // Registration is paired with the unregister in onStop, so broadcasts are handled only
        // while the activity is started.
        localBroadcastManager.registerReceiver(messageReceiver, filter)
    }

    override fun  onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(messageReceiver)
    }
}
