/*
 * A click listener for the finish screen that refreshes the fragment's view model and then opens a
 * deep link picked by the index it was built with. If the fragment has no nav controller, the
 * refresh still runs and only the navigation is skipped.
 */
package kz.dorvovik.topup.presentation.fragment

import android.net.Uri
import android.view.View
import kz.dorvovik.topup.presentation.R

internal class DeepLinkClickListener(
    private val fragment: TopupFinishFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only index 1 leads to the top-up deep link. Every other value, including 0, 2, 3 and any
        // unknown index, falls through to the main deep link.
        when (index) {
            0 -> {
                fragment.viewModel.refresh()
                fragment.navController
                    ?.navigate(
                        Uri.parse(fragment.getString(R.string.deepLink_MAIN))
                    )
            }
            // The view model is refreshed before navigating in every branch, so the next screen
            // sees reset state.
            1 -> {
                fragment.viewModel.refresh()
                fragment.navController
                    ?.navigate(Uri.parse(fragment.getString(R.string.deepLink_TOPUP)))
            }
            2 -> {
                fragment.viewModel.refresh()
                fragment.navController
                    ?.navigate(Uri.parse(fragment.getString(R.string.deepLink_MAIN)))
            }
            3 -> {
                fragment.viewModel.refresh()
                fragment.navController
                    ?.navigate(Uri.parse(fragment.getString(R.string.deepLink_MAIN)))
            }
            else -> {
                fragment.viewModel.refresh()
                fragment.navController
                    ?.navigate(Uri.parse(fragment.getString(R.string.deepLink_MAIN)))
            }
        }
    }
}
