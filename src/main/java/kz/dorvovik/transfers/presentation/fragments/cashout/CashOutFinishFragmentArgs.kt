/*
 * Holds the finish screen's two arguments and rebuilds them from a Bundle, throwing if either key
 * is absent.
 */
package kz.dorvovik.transfers.presentation.fragments.cashout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashOutFinishFragmentArgs(
    val result: Boolean,
    val sum: String?,
) : NavArgs {
    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): CashOutFinishFragmentArgs {
            bundle.setClassLoader(CashOutFinishFragmentArgs::class.java.classLoader)
            val __result : Boolean
            // containsKey is checked because getBoolean would silently return false, which would
            // turn a missing key into a failure result.
            if (bundle.containsKey("result")) {
                __result = bundle.getBoolean("result")
            } else {
              throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            val __sum : String?
            if (bundle.containsKey("sum")) {
                __sum = bundle.getString("sum")
            } else {
              throw IllegalArgumentException("Required argument \"sum\" is missing and does not have an android:defaultValue")
            }
            return CashOutFinishFragmentArgs(__result, __sum)
        }
    }
}
