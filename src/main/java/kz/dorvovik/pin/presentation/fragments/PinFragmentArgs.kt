/*
 * Reads PinFragment's required pin mode string from a navigation Bundle, throwing
 * IllegalArgumentException when the key is missing or holds null.
 */
package kz.dorvovik.pin.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinFragmentArgs(
    val argPinMode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFragmentArgs {
            bundle.classLoader = PinFragmentArgs::class.java.classLoader
            // The key is checked first because getString returns null both for an absent key and
            // for an explicit null.
            if (!bundle.containsKey("arg_pin_mode")) {
                throw IllegalArgumentException("Required argument \"arg_pin_mode\" is missing and does not have an android:defaultValue")
            }
            return PinFragmentArgs(
                bundle.getString("arg_pin_mode")
                    ?: throw IllegalArgumentException("Argument \"arg_pin_mode\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
