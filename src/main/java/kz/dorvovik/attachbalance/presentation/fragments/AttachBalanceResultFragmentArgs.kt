/*
 * Reads the result screen's two required string arguments from a Bundle into a typed NavArgs
 * value. A missing key or a null value throws IllegalArgumentException.
 * AttachBalanceResultFragment reads the same keys directly with defaults.
 */
package kz.dorvovik.attachbalance.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class AttachBalanceResultFragmentArgs(
    val argOtpMode: String, val argPageFrom: String,
                                          ) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(from: Bundle) : AttachBalanceResultFragmentArgs {
            // The key names match those written by
            // ActionAttachBalanceOtpFragmentToAttachBalanceResultFragment.arguments.
            val NAME_ARG_OTP_MODE: String = "arg_otp_mode"
            val NAME_ARG_PAGE_FROM: String = "arg_page_from"

            // The class loader is set before reading so unparcelling uses this module's loader.
            from.setClassLoader(AttachBalanceResultFragmentArgs::class.java.classLoader)
            // Each key is checked in two stages. For example, bundleOf("arg_otp_mode" to null)
            // passes containsKey, but getString returns null, so it fails with the non-null
            // message rather than the missing-argument one.
            return AttachBalanceResultFragmentArgs(if (from.containsKey(NAME_ARG_OTP_MODE)) from.getString(NAME_ARG_OTP_MODE)
                                                               ?: throw IllegalArgumentException("Argument \"arg_otp_mode\" is marked as non-null but was passed a null value.")
                                                   else throw IllegalArgumentException("Required argument \"arg_otp_mode\" is missing and does not have an android:defaultValue"),
                                                   if (from.containsKey(NAME_ARG_PAGE_FROM)) from.getString(NAME_ARG_PAGE_FROM)
                                                                ?: throw IllegalArgumentException("Argument \"arg_page_from\" is marked as non-null but was passed a null value.")
                                                   else throw IllegalArgumentException("Required argument \"arg_page_from\" is missing and does not have an android:defaultValue"),
            )
        }
    }
}
