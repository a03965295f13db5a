/*
 * Hides loading and then opens one of two card explanation deep links through the fragment's nav
 * controller.
 */
package kz.dorvovik.dashboard.presentation.fragments

import android.net.Uri
import kz.dorvovik.dashboard.presentation.R
import kz.dorvovik.feature_analytics.RemoteConfig

internal class WhyOpenCardNavigation(
    private val fragment: DashboardFragment,
) : Function0<Unit> {

    override fun invoke() {
        // Remote config decides which deep link is opened
        val uri = when {
            RemoteConfig.isWhyOpenCard() -> with(fragment) { getString(R.string.url_modal_card_open_instead) }
            else -> null
        } ?: fragment.getString(R.string.deepLink_NEW_CARD_WHY)
        with(fragment) {
            hideLoading()
            // With a null navController only the loading is hidden.
            navController?.navigate(Uri.parse(uri))
        }
    }
}
