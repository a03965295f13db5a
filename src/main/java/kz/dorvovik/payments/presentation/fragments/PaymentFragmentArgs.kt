/*
 * Reads the required merchant id navigation argument from a Bundle into a typed value.
 */
package kz.dorvovik.payments.presentation.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PaymentFragmentArgs(val argMerchantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            bundle.setClassLoader(PaymentFragmentArgs::class.java.classLoader)
            // A missing key throws instead of falling back to the default of 0 from getLong.
            if (bundle.containsKey("arg_merchant_id")) {
                val argMerchantId: Long = bundle.getLong("arg_merchant_id")
                return PaymentFragmentArgs(argMerchantId)
            } else {
                throw IllegalArgumentException("Required argument \"arg_merchant_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
