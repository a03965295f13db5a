/*
 * Reads the required "start_point" string from a Bundle into a typed argument holder and throws
 * IllegalArgumentException when it cannot.
 */
package kz.dorvovik.address.presentation.fragments

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddressFragmentArgs(
    val startPoint: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = AddressFragmentArgs::class.java.classLoader
            // The key check is separate from the null check, so an absent key and a key holding
            // null fail with different messages.
            if (!bundle.containsKey("start_point")) {
                throw IllegalArgumentException("Required argument \"start_point\" is missing and does not have an android:defaultValue")
            }
            return AddressFragmentArgs(
                startPoint = bundle.getString("start_point")
                    ?: throw IllegalArgumentException("Argument \"start_point\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
