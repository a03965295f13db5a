/*
 * Holds the three navigation arguments of the add-code-word OTP screen. `fromBundle` rebuilds them
 * from a `Bundle` and requires every key to be present; otherwise it throws
 * `IllegalArgumentException`.
 */
package kz.dorvovik.code_word.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddCodeWordOtpFragmentArgs(
    val argMaxFail: Int,
    val argOtpLifeTime: Float,
    val argCodeWordId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCodeWordOtpFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal its values with this
            // module's classes.
            bundle.classLoader = AddCodeWordOtpFragmentArgs::class.java.classLoader
            val __argMaxFail : Int
            // The `containsKey` check is needed because `getInt` would quietly return 0 for an
            // absent key.
            if (bundle.containsKey("arg_max_fail")) {
                __argMaxFail = bundle.getInt("arg_max_fail")
            } else {
                throw IllegalArgumentException("Required argument \"arg_max_fail\" is missing and does not have an android:defaultValue")
            }
            val __argOtpLifeTime : Float
            // Same rule for the lifetime: an absent key would otherwise read as 0f.
            if (bundle.containsKey("arg_otp_life_time")) {
                __argOtpLifeTime = bundle.getFloat("arg_otp_life_time")
            } else {
                throw IllegalArgumentException("Required argument \"arg_otp_life_time\" is missing and does not have an android:defaultValue")
            }
            val __argCodeWordId : String?
            if (bundle.containsKey("arg_code_word_id")) {
                __argCodeWordId = bundle.getString("arg_code_word_id")
                // The key can exist with a null value, so presence alone is not enough for this
                // non-null `String`.
                if (__argCodeWordId == null) {
                    throw IllegalArgumentException("Argument \"arg_code_word_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_code_word_id\" is missing and does not have an android:defaultValue")
            }
            return AddCodeWordOtpFragmentArgs(__argMaxFail, __argOtpLifeTime, __argCodeWordId)
        }
    }
}
