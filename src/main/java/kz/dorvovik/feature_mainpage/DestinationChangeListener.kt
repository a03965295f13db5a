/*
 * Runs on each navigation change: it checks the session and forces a notification count refresh,
 * then shows the bottom navigation bar only on the listed destinations.
 */
package kz.dorvovik.feature_mainpage

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DestinationChangeListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        activity.userSessionManager.checkSession()
        activity.viewModel.refreshNotificationCount(isForced = true)

        // Any destination id not listed here, including screens added later, falls to else and
        // hides the bar, so a new top-level screen must be added to this list to keep it.
        when (destination.id) {
            R.id.menuFragment,
            R.id.menu24TopUpFragment,
            R.id.menuMobilePhoneFragment,
            R.id.menuPostpaidInternetFragment,
            R.id.historyFragment,
            R.id.loginFragment,
            R.id.menuLandlineCommunicationFragment,
            // the tabs of the bottom navigation (menu 0x7f0f0003)
            R.id.homeFragment,
            R.id.cardFragment,
            R.id.navigation_notifications,
            R.id.settingsFragment,
            R.id.menuPostpaidMobileFragment -> {
                activity.bottomNavigation.visibility = View.VISIBLE
            }
            else -> {
                // GONE rather than INVISIBLE, so the hidden bar also gives up its layout space.
                activity.bottomNavigation.visibility = View.GONE
            }
        }
    }
}
