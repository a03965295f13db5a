/*
 * Holds the card identifier argument for the limits screen and builds it from a Bundle. fromBundle
 * requires the "arg_card_uid" key with a non-null string and throws IllegalArgumentException if
 * the key is missing or its value is null.
 */
package kz.dorvovik.limits.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class LimitsFragmentArgs(
    val argCardUid: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitsFragmentArgs {
            // Sets the class loader so that parcelable values in the bundle can be unpacked.
            bundle.setClassLoader(LimitsFragmentArgs::class.java.classLoader)
            val __cardUid : String?
            if (bundle.containsKey("arg_card_uid")) {
                __cardUid = bundle.getString("arg_card_uid")
                if (__cardUid == null) {
                    throw IllegalArgumentException("Argument \"arg_card_uid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_card_uid\" is missing and does not have an android:defaultValue")
            }
            return LimitsFragmentArgs(__cardUid)
        }
    }
}
