/*
 * Hides the fragment's loading indicator when the flag is true; false is ignored.
 */
package kz.dorvovik.dashboard.presentation.fragments

internal class LoadingStateListener(private val fragment: DashboardFragment) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        if (state) {
            fragment.hideLoading()
        }
    }
}
