/*
 * Returns the fragment's host activity on each call; requireActivity throws if the fragment is not
 * attached.
 */
package kz.dorvovik.dashboard.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
