/*
 * Holds the two flags the finish screen reads through navArgs, and fromBundle rebuilds them from a
 * Bundle.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinFinishFragmentArgs(
    val success: Boolean,
    val limitExceed: Boolean
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFinishFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PinFinishFragmentArgs::class.java.classLoader
            val __success : Boolean
            // success is required, so a bundle without it throws IllegalArgumentException instead
            // of falling back to a default.
            if (bundle.containsKey("success")) {
                __success = bundle.getBoolean("success")
            } else {
                throw IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue")
            }
            val __limitExceed : Boolean
            // limitExceed is optional and falls back to false, so a failure without it is shown as
            // a plain wrong PIN.
            if (bundle.containsKey("limitExceed")) {
                __limitExceed = bundle.getBoolean("limitExceed")
            } else {
                __limitExceed = false
            }
            return PinFinishFragmentArgs(__success, __limitExceed)
        }
    }
}
