/*
 * Asks Google Play whether an update exists and, from the update's priority and how many days the
 * installed version is stale, starts an immediate or flexible update flow on the given activity.
 * The chosen type is saved in updateType, which onResume reads to decide whether to show the
 * restart prompt or relaunch the immediate flow. The object also listens for install state
 * changes. The listener and its lifecycle callback are removed when that activity is destroyed.
 */
package kz.dorvovik.onboarding.presentation.inappupdate

import android.app.Activity
import android.graphics.Color

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.Task

import kz.dorvovik.SimpleActivityLifecycleCallbacks

class InAppUpdate(private val activity: Activity) : InstallStateUpdatedListener {

    companion object {
        /**
         * Launches Play's update UI with requestCode, so the result comes back to the activity,
         * then records the type for onResume.
         */
        private fun startUpdate(update: InAppUpdate, info: AppUpdateInfo, type: Int) {
            update.appUpdateManager.startUpdateFlowForResult(
                info,
                type,
                update.activity,
                update.requestCode
            )
            update.updateType = type
        }
    }

    /**
     * Request code that the activity's result callback receives for the update flow.
     */
    val requestCode = 500
    /**
     * Type passed to the most recent startUpdate; onResume chooses its check from it.
     */
    private var updateType = 0
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    init {
        // The lookup is asynchronous, so any flow starts after the constructor returns; only
        // success is handled, so a failed lookup starts nothing.
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener(
            OnSuccessListener<AppUpdateInfo> { result ->
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Higher priority and older installed versions get the stricter update type
                    when (result.updatePriority()) {
                        // Priority 5 requests an immediate update whatever the staleness, and
                        // starts nothing if Play disallows that type.
                        5 -> {
                            val flag = AppUpdateType.IMMEDIATE
                            if (result.isUpdateTypeAllowed(flag)) startUpdate(this, result, flag)
                        }
                        // Example: 6 stale days gives immediate, 4 gives flexible, and 2 or null
                        // staleness gives nothing; if immediate is disallowed at 6 days, the
                        // flexible branch is tried.
                        4 -> {
                            val staleDays = result.clientVersionStalenessDays()
                            if (staleDays != null && staleDays >= 5 && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdate(this, result, AppUpdateType.IMMEDIATE)
                            } else if (staleDays != null && staleDays >= 3 && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdate(this, result, AppUpdateType.FLEXIBLE)
                            }
                        }
                        // Priority 3 uses 30 and 15 days, so 20 stale days gives flexible.
                        3 -> {
                            val staleDays = result.clientVersionStalenessDays()
                            if (staleDays != null && staleDays >= 30 && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdate(this, result, AppUpdateType.IMMEDIATE)
                            } else if (staleDays != null && staleDays >= 15 && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdate(this, result, AppUpdateType.FLEXIBLE)
                            }
                        }
                        // Priority 2 uses 90 and 30 days, so 45 stale days gives flexible and 10
                        // gives nothing.
                        2 -> {
                            val staleDays = result.clientVersionStalenessDays()
                            if (staleDays != null && staleDays >= 90 && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                startUpdate(this, result, AppUpdateType.IMMEDIATE)
                            } else if (staleDays != null && staleDays >= 30 && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                startUpdate(this, result, AppUpdateType.FLEXIBLE)
                            }
                        }
                        // Starts without checking staleness or isUpdateTypeAllowed; priority 0
                        // falls to else.
                        1 -> {
                            startUpdate(this, result, AppUpdateType.FLEXIBLE)
                        }
                        else -> {}
                    }
                }
            }
        )
        appUpdateManager.registerListener(this)
        activity.application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityDestroyed(a: Activity) {
                // The identity check keeps other activities' destruction from unregistering; the
                // callback then removes itself.
                if (a === activity) {
                    appUpdateManager.unregisterListener(this@InAppUpdate)
                    a.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar()
        }
    }

    /**
     * The prompt is indefinite, so it stays until dismissed or tapped; completeUpdate installs the
     * downloaded update and restarts the app.
     */
    fun showRestartSnackbar() {
        Snackbar
            .make(
                activity.findViewById(android.R.id.content),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            .setAction("RESTART") {
                appUpdateManager.completeUpdate()
            }
            .apply {
                setActionTextColor(Color.WHITE)
            }.show()
    }

    /**
     * Re-reads update info on each call, so a flexible download that finished meanwhile shows the
     * prompt, and an immediate update in progress is relaunched.
     */
    fun onResume() {
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener(
            OnSuccessListener<AppUpdateInfo> { result ->
                if (this.updateType == AppUpdateType.FLEXIBLE) {
                    if (result.installStatus() == InstallStatus.DOWNLOADED) {
                        showRestartSnackbar()
                    }
                } else if (
                    this.updateType == AppUpdateType.IMMEDIATE &&
                    result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    startUpdate(this, result, AppUpdateType.IMMEDIATE)
                }
            }
        )
    }
}
