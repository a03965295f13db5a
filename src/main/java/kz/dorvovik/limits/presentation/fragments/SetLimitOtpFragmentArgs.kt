/*
 * Typed holder for the OTP screen's navigation arguments, built from a Bundle by fromBundle. Both
 * the maximum failure count and the OTP lifetime are required, so a bundle missing either key
 * throws instead of falling back to a default.
 */
package kz.dorvovik.limits.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetLimitOtpFragmentArgs(
    val argMaxFail: Int,
    val argOtpLifeTime: Float

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetLimitOtpFragmentArgs {
            bundle.setClassLoader(SetLimitOtpFragmentArgs::class.java.classLoader)

            val __argMaxFail: Int
            // The key is checked first because getInt returns 0 for a missing key, which could not
            // be told apart from a real value.
            if (bundle.containsKey("arg_max_fail")) {
                __argMaxFail = bundle.getInt("arg_max_fail")
            } else {
                throw IllegalArgumentException("Required argument \"arg_max_fail\" is missing and does not have an android:defaultValue")
            }

            val __argOtpLifeTime: Float
            if (bundle.containsKey("arg_otp_life_time")) {
                __argOtpLifeTime = bundle.getFloat("arg_otp_life_time")
            } else {
                throw IllegalArgumentException("Required argument \"arg_otp_life_time\" is missing and does not have an android:defaultValue")
            }

            val result = SetLimitOtpFragmentArgs(__argMaxFail, __argOtpLifeTime)

            return result
        }
    }
}
