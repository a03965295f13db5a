/*
 * Shows a short Snackbar in the given container, using the error_unknown string when text is null
 * or blank.
 */
package kz.dorvovik.presentation.extensions

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import kz.dorvovik.R

fun DialogFragment.showSnackbar(text: String?, container: ViewGroup) {
    val string = if (text.isNullOrBlank()) getString(R.string.error_unknown) else text
    Snackbar.make(container, string, Snackbar.LENGTH_SHORT).show()
}
