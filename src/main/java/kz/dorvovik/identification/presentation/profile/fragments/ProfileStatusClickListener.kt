/*
 * Handles a click on the profile status screen by either leaving the screen or opening the
 * document scan deep link, depending on the kind the listener was built with.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import android.net.Uri
import android.view.View
import kz.dorvovik.identification.presentation.profile.R

internal class ProfileStatusClickListener(
    private val fragment: ProfileStatusFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0 closes the screen, any other value opens the document scan deep link
        when (kind) {
            0 -> {
                // navigateUp returns a non-null Boolean, so the elvis branch runs only when the
                // fragment has no nav controller; it then pops the parent fragment manager's back
                // stack instead.
                fragment.navController?.navigateUp()
                    ?: kotlin.run {
                        fragment.parentFragmentManager.popBackStack()
                    }
            }
            else -> {
                // With no nav controller this branch does nothing.
                fragment.navController?.navigate(Uri.parse(fragment.getString(R.string.deepLink_Scan_Doc)))
            }
        }
    }
}
