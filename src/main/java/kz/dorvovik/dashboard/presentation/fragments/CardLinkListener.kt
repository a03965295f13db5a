/*
 * Navigates the fragment's nav controller to a tapped card link URI, and does nothing when that
 * controller is null.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.net.Uri

internal class CardLinkListener(private val fragment: DashboardFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.navController?.navigate(uri)
    }
}
