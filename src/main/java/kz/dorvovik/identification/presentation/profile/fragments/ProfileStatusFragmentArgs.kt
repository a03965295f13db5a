/*
 * Holds the two string arguments of the profile status screen and rebuilds them from a navigation
 * Bundle. fromBundle reads "arg_data" first and then "arg_current_status", and fails on the first
 * one that is not usable, so the resulting object always has two non-null strings.
 */
package kz.dorvovik.identification.presentation.profile.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileStatusFragmentArgs(
    val argData: String,
    val argCurrentStatus: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileStatusFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(ProfileStatusFragmentArgs::class.java.classLoader)
            val __argData: String?
            if (bundle.containsKey("arg_data")) {
                __argData = bundle.getString("arg_data")
                if (__argData == null) {
                    throw IllegalArgumentException("Argument \"arg_data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_data\" is missing and does not have an android:defaultValue")
            }
            // This is reached only after arg_data passed, so when both keys are missing the error
            // names arg_data.
            val __argCurrentStatus: String?
            if (bundle.containsKey("arg_current_status")) {
                __argCurrentStatus = bundle.getString("arg_current_status")
                if (__argCurrentStatus == null) {
                    throw IllegalArgumentException("Argument \"arg_current_status\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_current_status\" is missing and does not have an android:defaultValue")
            }
            // At this point both locals are known to be non-null, so they pass as String.
            return ProfileStatusFragmentArgs(__argData, __argCurrentStatus)
        }
    }
}
