/*
 * Holds the OTP screen's navigation arguments, the failure limit and the OTP lifetime. It rebuilds
 * them from a Bundle and rejects any Bundle that lacks either key.
 */
package kz.dorvovik.card.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlockCardOtpFragmentArgs(

    val argMaxFail: Int,
    val argOtpLifeTime: Float,

    ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlockCardOtpFragmentArgs {
            bundle.setClassLoader(BlockCardOtpFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("arg_max_fail")) {
                throw IllegalArgumentException("Required argument \"arg_max_fail\" is missing and does not have an android:defaultValue")
            }
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide that the argument is absent.
            val argMaxFail = bundle.getInt("arg_max_fail")
            if (!bundle.containsKey("arg_otp_life_time")) {
                throw IllegalArgumentException("Required argument \"arg_otp_life_time\" is missing and does not have an android:defaultValue")
            }
            val argOtpLifeTime = bundle.getFloat("arg_otp_life_time")
            return BlockCardOtpFragmentArgs(
                argMaxFail = argMaxFail,
                argOtpLifeTime = argOtpLifeTime
            )
        }
    }
}
