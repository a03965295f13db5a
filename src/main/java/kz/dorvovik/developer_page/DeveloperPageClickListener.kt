/*
 * Handles taps on the developer page, choosing by the action number given at construction between
 * leaving the page and showing a titled sample snackbar over the fragment's view.
 */
package kz.dorvovik.developer_page

import android.view.View
import kz.dorvovik.presentation.widget.SimplySnackbar

class DeveloperPageClickListener(
    private val fragment: DeveloperPageFragment,
    private val action: Int,
) : View.OnClickListener {
    // Action 0 navigates back; any other action shows a sample snackbar.
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // popBackStack returns a non-null Boolean, so the fragment manager fallback runs
                // only when navController is null.
                fragment.navController?.popBackStack() ?: let {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
            else -> {
                SimplySnackbar.createTitled(
                    fragment.requireView(),
                    R.drawable.icon_snack_success,
                    "title",
                    "message duration=5000"
                ).show()
            }
        }
    }
}
