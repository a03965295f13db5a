/*
 * Reads the OTP screen's single required argument, a non-null string under "pin", from a
 * navigation Bundle.
 */
package kz.dorvovik.card.presentation.fragment.pin

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PinSetOtpFragmentArgs(
    val pin: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinSetOtpFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(PinSetOtpFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, so no args
            // object exists without a pin.
            if (!bundle.containsKey("pin")) {
                throw IllegalArgumentException(
                    "Required argument \"pin\" is missing and does not have an android:defaultValue"
                )
            }
            val pin = bundle.getString("pin")
                ?: throw IllegalArgumentException(
                    "Argument \"pin\" is marked as non-null but was passed a null value."
                )
            return PinSetOtpFragmentArgs(pin)
        }
    }
}
