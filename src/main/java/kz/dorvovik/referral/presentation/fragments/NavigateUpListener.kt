/*
 * Closes the web view fragment when a menu item is tapped. It navigates up through the nav
 * controller when one exists, otherwise it pops the parent fragment manager's back stack.
 */
package kz.dorvovik.referral.presentation.fragments

import android.view.MenuItem

class NavigateUpListener(
    private val fragment: ReferralWebViewFragment
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val navController = fragment.navController
        if (navController != null) {
            navController.navigateUp()
        } else {
            fragment.parentFragmentManager.popBackStack()
        }

        // Returning true marks the click as handled.
        return true
    }

}
