/*
 * Builds typed navigation arguments for the detailed fragment from a Bundle and requires a
 * non-null string under "arg_is_attached".
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AttachBalanceDetailedFragmentArgs(
    val argIsAttached: String
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): AttachBalanceDetailedFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = AttachBalanceDetailedFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, whereas
            // the fragment's own parse falls back to "false".
            val __argIsAttached : String?
            if (bundle.containsKey("arg_is_attached")) {
                __argIsAttached = bundle.getString("arg_is_attached")
                if (__argIsAttached == null) {
                    throw IllegalArgumentException("Argument \"arg_is_attached\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_is_attached\" is missing and does not have an android:defaultValue")
            }
            return AttachBalanceDetailedFragmentArgs(__argIsAttached)
        }
    }
}
