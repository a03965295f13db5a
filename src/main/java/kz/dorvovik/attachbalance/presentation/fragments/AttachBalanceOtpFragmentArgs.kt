/*
 * Turns a Bundle into the OTP screen's four typed navigation arguments through the androidx
 * Navigation NavArgs contract. Every argument is required, and a missing key throws
 * IllegalArgumentException. For the two strings, a key that is present but holds null also throws,
 * with its own message. AttachBalanceOtpFragment reads its arguments directly with defaults
 * instead of using this class.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The constructor parameter order must match the positional arguments passed in fromBundle.
 */
data class AttachBalanceOtpFragmentArgs(
    val argMaxFail: Int, val argOtpLifeTime: Float, val argOtpMode: String, val argPageFrom: String,
                                       ) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(from: Bundle) : AttachBalanceOtpFragmentArgs {
            // These key names must stay equal to the keys AttachBalanceOtpFragment and the
            // Directions class use for the same values.
            val NAME_ARG_MAX_FAIL: String = "arg_max_fail"
            val NAME_ARG_OTP_LIFE_TIME: String = "arg_otp_life_time"
            val NAME_ARG_OTP_MODE: String = "arg_otp_mode"
            val NAME_ARG_PAGE_FROM: String = "arg_page_from"

            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this module's loader.
            from.setClassLoader(AttachBalanceOtpFragmentArgs::class.java.classLoader)
            // The containsKey check is needed because getInt and getFloat return 0 for an absent
            // key; without it, a missing "arg_max_fail" would look like a real limit of 0 instead
            // of throwing.
            return AttachBalanceOtpFragmentArgs(if (from.containsKey(NAME_ARG_MAX_FAIL)) from.getInt(NAME_ARG_MAX_FAIL)
                                                else throw IllegalArgumentException("Required argument \"arg_max_fail\" is missing and does not have an android:defaultValue"),
                                                if (from.containsKey(NAME_ARG_OTP_LIFE_TIME)) from.getFloat(NAME_ARG_OTP_LIFE_TIME)
                                                else throw IllegalArgumentException("Required argument \"arg_otp_life_time\" is missing and does not have an android:defaultValue"),
                                                if (from.containsKey(NAME_ARG_OTP_MODE)) from.getString(NAME_ARG_OTP_MODE)
                                                                                        ?: throw IllegalArgumentException("Argument \"arg_otp_mode\" is marked as non-null but was passed a null value.")
                                                else throw IllegalArgumentException("Required argument \"arg_otp_mode\" is missing and does not have an android:defaultValue"),
                                                if (from.containsKey(NAME_ARG_PAGE_FROM)) from.getString(NAME_ARG_PAGE_FROM)
                                                                                         ?: throw IllegalArgumentException("Argument \"arg_page_from\" is marked as non-null but was passed a null value.")
                                                else throw IllegalArgumentException("Required argument \"arg_page_from\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
